/*
 * Form for a shop floor page that adds a floor name and a floor_config_id to BaseForm; both can
 * only be set.
 */
package com.app.baseproduct.form;

public class ShopForm extends BaseForm {
    private String floor_name;
    private String floor_config_id;

    public void setFloor_name(String floor_name) {
        this.floor_name = floor_name;
    }

    public void setFloor_config_id(String floor_config_id) {
        this.floor_config_id = floor_config_id;
    }
}
