/*
 * Server answer that adds, to the common error fields, a list of floor configurations, which stays
 * null unless the answer fills it.
 */
package com.app.baseproduct.model.protocol;

import com.app.baseproduct.model.bean.FloorConfigB;
import com.app.model.protocol.GeneralResultP;
import java.util.List;

/**
 * Answer with the privileges that match a search.
 */
public class PrivilegeListP extends GeneralResultP {
    private List<FloorConfigB> floor_configs;

    public List<FloorConfigB> getFloor_configs() {
        return floor_configs;
    }
}
