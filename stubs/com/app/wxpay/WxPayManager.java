/*
 * Stand-in for the WeChat Pay SDK wrapper (billing is not rebuilt): it takes the payment and
 * answers that it was not paid.
 */
package com.app.wxpay;

import com.app.model.protocol.PaymentsP;

public class WxPayManager {
    private static WxPayManager instance;
    private PaymentsP lastPayment;

    public static synchronized WxPayManager getInstance() {
        if (instance == null) {
            instance = new WxPayManager();
        }
        return instance;
    }

    /** @return false: nothing is ever paid here */
    public boolean pay(PaymentsP payment) {
        lastPayment = payment;
        return false;
    }

    public PaymentsP getLastPayment() {
        return lastPayment;
    }
}
