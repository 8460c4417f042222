/*
 * Order confirmation form that adds num, sku_id and json_data to BaseForm; all three can only be
 * set.
 */
package com.app.baseproduct.form;

public class ConfirmOrderForm extends BaseForm {
    /**
     * The quantity is kept as text, not as a number.
     */
    private String num;
    private String sku_id;
    private String json_data;

    public void setNum(String num) {
        this.num = num;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public void setJson_data(String json_data) {
        this.json_data = json_data;
    }
}
