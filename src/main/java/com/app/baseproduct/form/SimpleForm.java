/*
 * Minimal form that carries only an order_no and extends Form directly.
 */
package com.app.baseproduct.form;

import com.app.model.form.Form;

public class SimpleForm extends Form {
    private String order_no;

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }
}
