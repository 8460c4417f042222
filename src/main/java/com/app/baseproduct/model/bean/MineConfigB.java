/*
 * Mine tab configuration, grouping zero-buy products, the sign-in entry, two menu lists,
 * commissions, banners, fan info and leader info. MineConfigP wraps it under config.
 */
package com.app.baseproduct.model.bean;

import com.app.baseproduct.model.protocol.FanInfoP;
import java.io.Serializable;
import java.util.List;

/**
 * What the mine tab shows besides the user.
 */
public class MineConfigB implements Serializable {
    /**
     * Any field never filled is null, so check each getter's result before using it.
     */
    private ZeroBuyB zero_buy;
    private SignInB sign_in;
    private List<MenusB> my_servers;
    private List<MenusB> other_orders;
    private CommissionB commissions;
    private List<BannerB> banners;
    /**
     * The only field whose type comes from the protocol package rather than the bean package.
     */
    private FanInfoP fan_info;
    private LeaderInfo leader_info;

    public ZeroBuyB getZero_buy() {
        return zero_buy;
    }

    public SignInB getSign_in() {
        return sign_in;
    }

    public List<MenusB> getMy_servers() {
        return my_servers;
    }

    public List<MenusB> getOther_orders() {
        return other_orders;
    }

    public CommissionB getCommissions() {
        return commissions;
    }

    public List<BannerB> getBanners() {
        return banners;
    }

    public FanInfoP getFan_info() {
        return fan_info;
    }

    public LeaderInfo getLeader_info() {
        return leader_info;
    }
}
