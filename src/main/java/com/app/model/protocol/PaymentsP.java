/*
 * Server answer that adds a payment type and a pay_info string to the common fields; both are
 * returned exactly as stored.
 */
package com.app.model.protocol;

/**
 * A payment order as the server hands it to the app (decoded from pay_info).
 */
public class PaymentsP extends GeneralResultP {
    private String payment_type;
    private String pay_info;

    public String getPayment_type() {
        return payment_type;
    }

    public String getPay_info() {
        return pay_info;
    }
}
