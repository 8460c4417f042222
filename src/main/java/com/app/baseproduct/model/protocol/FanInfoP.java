/*
 * Fan summary with a link and a list of FanInfoB columns. Unlike MineConfigP and PostersP, it does
 * not extend GeneralResultP; MineConfigB embeds it under fan_info.
 */
package com.app.baseproduct.model.protocol;

import com.app.baseproduct.model.bean.FanInfoB;
import java.io.Serializable;
import java.util.List;

/**
 * The user's fans by degree and the link to them.
 */
public class FanInfoP implements Serializable {
    private String fan_url;
    private List<FanInfoB> fans;

    public String getFan_url() {
        return fan_url;
    }

    public List<FanInfoB> getFans() {
        return fans;
    }
}
