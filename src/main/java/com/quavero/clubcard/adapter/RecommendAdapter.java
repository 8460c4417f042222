/*
 * Shows products in a RecyclerView, each row inflated from the product layout and filled by the
 * nested Holder. The adapter keeps its own copy of the products, and setData replaces that copy in
 * full and redraws every row. Holder is package-visible and shared: the search list reuses it and
 * passes its own choice for the sales line, while this adapter always hides that line.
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

import com.app.baseproduct.model.bean.ProductsB;
import com.app.baseproduct.utils.CommonUtils;
import com.app.baseproduct.utils.ImageUtils;
import com.quavero.clubcard.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Recommended products; a tap opens the product's link.
 */
public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.Holder> {
    private final Context context;
    private final List<ProductsB> products = new ArrayList<>();

    public RecommendAdapter(Context context, List<ProductsB> products) {
        this.context = context;
        this.products.addAll(products);
    }

    public void setData(List<ProductsB> data) {
        products.clear();
        products.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.bind(products.get(position), false);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView price;
        final TextView sales;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_product_icon);
            name = view.findViewById(R.id.tv_product_name);
            price = view.findViewById(R.id.tv_product_price);
            sales = view.findViewById(R.id.tv_product_sales);
        }

        /**
         * This runs on every bind and resets each field from the product, including the sales
         * visibility and the click listener, so a recycled row keeps nothing from the product it
         * showed before.
         */
        void bind(final ProductsB product, boolean showSales) {
            name.setText(product.getName());
            price.setText(product.getPrice());
            sales.setText(product.getTotal_sales());
            sales.setVisibility(showSales ? View.VISIBLE : View.GONE);
            ImageUtils.displayImageWithPlaceholder(itemView.getContext(), product.getIcon_url(), icon, R.drawable.img_default_place_holder);
            // The lambda captures this product, and the next bind replaces it, so a tap always
            // opens the link of the product now on screen.
            itemView.setOnClickListener(v -> CommonUtils.jumpUrl(product.getUrl()));
        }
    }
}
