/*
 * Server answer that adds a list of search tables to the common error fields; SearchActivity turns
 * each table into one tab.
 */
package com.app.baseproduct.model.protocol;

import com.app.baseproduct.model.bean.SearchTableB;
import com.app.model.protocol.GeneralResultP;

import java.util.List;

/**
 * Answer with the platforms that products can be searched on.
 */
public class SearchTablesP extends GeneralResultP {
    private List<SearchTableB> tables;

    public List<SearchTableB> getTables() {
        return tables;
    }
}
