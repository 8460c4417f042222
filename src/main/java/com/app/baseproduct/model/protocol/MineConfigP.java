/*
 * Answer that adds a MineConfigB under config to GeneralResultP's error fields, which fits the
 * type bound of AppController.request.
 */
package com.app.baseproduct.model.protocol;

import com.app.baseproduct.model.bean.MineConfigB;
import com.app.model.protocol.GeneralResultP;

/**
 * Answer with the mine tab's configuration.
 */
public class MineConfigP extends GeneralResultP {
    private MineConfigB config;

    public MineConfigB getConfig() {
        return config;
    }
}
