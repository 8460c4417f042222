/*
 * Stand-in for the Alipay payment SDK wrapper (billing is not rebuilt): it takes the payment and
 * answers that it was not paid.
 */
package sdk.app.pay;

import com.app.model.protocol.PaymentsP;

public class AlipayManager {
    private static AlipayManager instance;
    private PaymentsP lastPayment;

    public static synchronized AlipayManager getInstance() {
        if (instance == null) {
            instance = new AlipayManager();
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
