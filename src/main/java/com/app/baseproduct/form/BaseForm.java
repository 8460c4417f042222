/*
 * Carries the fields shared by several forms: an id, a currency, a type, a nickname, a union_type
 * and a few write-only keys. Subclasses add page-specific fields.
 */
package com.app.baseproduct.form;

import com.app.model.form.Form;

public class BaseForm extends Form {
    private String id;
    /**
     * click_from, pid, oil_no and brand_id have setters only, so nothing in this class reads them
     * back.
     */
    private String click_from;
    private String currency;
    private String pid;
    private String oil_no;
    /**
     * Defaults to 0 when never set; every String field defaults to null.
     */
    private int type;
    private String nickname;
    private String union_type;
    private String brand_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setClick_from(String click_from) {
        this.click_from = click_from;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setOil_no(String oil_no) {
        this.oil_no = oil_no;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUnion_type() {
        return union_type;
    }

    public void setUnion_type(String union_type) {
        this.union_type = union_type;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }
}
