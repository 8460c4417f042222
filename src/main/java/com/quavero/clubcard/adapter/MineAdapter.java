/*
 * Backs a grid of menu entries kept in the adapter's own list, which the constructor and setData
 * fill by copying from the list passed in. getView reuses a recycled row when it is given one. It
 * fills the title and icon of the entry at that position and sets a click listener that hands the
 * position and the entry's url to the MineItemListener, if one has been set by then.
 */
package com.quavero.clubcard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.baseproduct.model.bean.MenusB;
import com.app.baseproduct.utils.ImageUtils;
import com.quavero.clubcard.R;
import com.quavero.clubcard.listener.MineItemListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of menu entries; a tap hands the entry's action link to the listener.
 */
public class MineAdapter extends BaseAdapter {
    private final Context context;
    /**
     * This is the adapter's own copy, so later changes to the caller's list are not seen until
     * setData is called with it again.
     */
    private final List<MenusB> menus = new ArrayList<>();
    private MineItemListener listener;

    public MineAdapter(Context context, List<MenusB> menus) {
        this.context = context;
        this.menus.addAll(menus);
    }

    public void setData(List<MenusB> data) {
        menus.clear();
        menus.addAll(data);
        notifyDataSetChanged();
    }

    public void setListener(MineItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return menus.size();
    }

    @Override
    public MenusB getItem(int position) {
        return menus.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_mine_menu, parent, false);
        final MenusB menu = menus.get(position);
        ((TextView) view.findViewById(R.id.tv_mine_menu_title)).setText(menu.getTitle());
        ImageUtils.displayImageWithPlaceholder(context, menu.getIcon_url(),
                view.findViewById(R.id.iv_mine_menu_icon), R.drawable.img_default_place_holder);
        // The listener is read at tap time, so setListener may come after the rows are drawn; with
        // none set, a tap does nothing.
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onMineItemAction(position, menu.getUrl());
            }
        });
        return view;
    }
}
