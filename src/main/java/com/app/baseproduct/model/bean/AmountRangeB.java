/*
 * Read-only price range with a label and two bounds, all strings, and no setters or constructor
 * arguments.
 */
package com.app.baseproduct.model.bean;

import java.io.Serializable;

/**
 * A price range offered by a search filter.
 */
public class AmountRangeB implements Serializable {
    /**
     * The bounds share their names with SearchForm's min_amount and max_amount.
     */
    private String name;
    private String min_amount;
    private String max_amount;

    public String getName() {
        return name;
    }

    public String getMin_amount() {
        return min_amount;
    }

    public String getMax_amount() {
        return max_amount;
    }
}
