/*
 * Read-only amounts and score kept as strings, plus a url and a FindContentB tip. MineConfigB
 * holds one under commissions.
 */
package com.app.baseproduct.model.bean;

import java.io.Serializable;

/**
 * The user's commissions, balances and the tips for a user without a card.
 */
public class CommissionB implements Serializable {
    /**
     * The amounts are text, so any arithmetic on them needs parsing first.
     */
    private String wait_commission_amount;
    private String success_commission_amount;
    private String mall_balance;
    private String total_score;
    private String url;
    private FindContentB no_card_tips;

    public String getWait_commission_amount() {
        return wait_commission_amount;
    }

    public String getSuccess_commission_amount() {
        return success_commission_amount;
    }

    public String getMall_balance() {
        return mall_balance;
    }

    public String getTotal_score() {
        return total_score;
    }

    public String getUrl() {
        return url;
    }

    public FindContentB getNo_card_tips() {
        return no_card_tips;
    }
}
