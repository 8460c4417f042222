/*
 * Lays out one flat list from two sources: the product positions come first and the privileges
 * follow. A position p past the products maps to privilege p minus the product count. setData
 * replaces both lists at once, while addData appends a page of products only. The salesSort flag
 * is read at bind time to decide whether product rows show their sales. Product rows reuse
 * RecommendAdapter.Holder and privilege rows use PrivilegeHolder.
 */
package com.quavero.clubcard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.baseproduct.model.bean.FloorConfigB;
import com.app.baseproduct.model.bean.ProductsB;
import com.app.baseproduct.utils.CommonUtils;
import com.app.baseproduct.utils.ImageUtils;
import com.quavero.clubcard.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results: the products (view type 1), then the matching privileges (view type 2, a whole
 * row each). Sorted by sales, the products show their sales.
 */
public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_PRODUCT = 1;
    private static final int TYPE_PRIVILEGE = 2;

    private final Context context;
    private final List<ProductsB> products = new ArrayList<>();
    private final List<FloorConfigB> privileges = new ArrayList<>();
    /**
     * This is read on each bind, and setSalesSort does not redraw, so rows already bound keep
     * their sales line until they are bound again or setData is called.
     */
    private boolean salesSort;

    public SearchAdapter(Context context, String unionType) {
        this.context = context;
    }

    public void setSalesSort(boolean salesSort) {
        this.salesSort = salesSort;
    }

    /**
     * Either list may be null, which leaves that part of the results empty.
     */
    public void setData(List<ProductsB> productList, List<FloorConfigB> privilegeList) {
        products.clear();
        privileges.clear();
        if (productList != null) {
            products.addAll(productList);
        }
        if (privilegeList != null) {
            privileges.addAll(privilegeList);
        }
        notifyDataSetChanged();
    }

    /**
     * New products are inserted at the end of the products, before any privileges. With 10
     * products and 3 privileges, 5 more land at positions 10 to 14, and the privileges move to 15
     * to 17.
     */
    public void addData(List<ProductsB> productList) {
        int start = products.size();
        products.addAll(productList);
        notifyItemRangeInserted(start, productList.size());
    }

    @Override
    public int getItemViewType(int position) {
        // For example, 4 products and 2 privileges give types 1, 1, 1, 1, 2, 2 for positions 0 to
        // 5.
        return position < products.size() ? TYPE_PRODUCT : TYPE_PRIVILEGE;
    }

    @Override
    public int getItemCount() {
        return products.size() + privileges.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_PRIVILEGE) {
            return new PrivilegeHolder(inflater.inflate(R.layout.item_privilege, parent, false));
        }
        return new RecommendAdapter.Holder(inflater.inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Position 5 with 4 products binds privilege 1.
        if (holder instanceof PrivilegeHolder) {
            ((PrivilegeHolder) holder).bind(privileges.get(position - products.size()));
        } else {
            ((RecommendAdapter.Holder) holder).bind(products.get(position), salesSort);
        }
    }

    static class PrivilegeHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        PrivilegeHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_privilege_icon);
            name = view.findViewById(R.id.tv_privilege_name);
        }

        void bind(final FloorConfigB privilege) {
            name.setText(privilege.getName());
            ImageUtils.displayImageWithPlaceholder(itemView.getContext(), privilege.getIcon_url(), icon, R.drawable.img_default_place_holder);
            itemView.setOnClickListener(v -> CommonUtils.jumpUrl(privilege.getUrl()));
        }
    }
}
