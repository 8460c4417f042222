package com.quavero.clubcard.utils;

import com.app.baseproduct.model.bean.MenusB;

import java.util.Arrays;
import java.util.List;

/**
 * The menus the mine tab shows until the server sends its own.
 */
public class MineMenus {
    public static List<MenusB> getOtherOrderMenus() {
        // Each call builds a new list. Arrays.asList makes it fixed-size, so adding or removing
        // items throws UnsupportedOperationException.
        return Arrays.asList(
                new MenusB("优惠券订单", "app://me_coupon_order"),
                new MenusB("加油订单", "app://me_filling_order"),
                new MenusB("商城订单", "app://me_mall_order"));
    }

    public static List<MenusB> getMyServiceMenus() {
        return Arrays.asList(
                new MenusB("浏览记录", "app://me_browse_record"),
                new MenusB("摄像头检测", "app://me_camera_detection"));
    }
}
