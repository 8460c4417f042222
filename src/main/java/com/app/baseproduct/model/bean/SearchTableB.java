/*
 * Read-only description of a searchable platform: its union_type, name, state and a list of
 * AmountRangeB price ranges.
 */
package com.app.baseproduct.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A platform that products can be searched on: its union type, name, state and price ranges.
 */
public class SearchTableB implements Serializable {
    /**
     * union_type and state have the same names and types as fields in SearchForm.
     */
    private String union_type;
    private String name;
    private String state;
    private List<AmountRangeB> amount_range;

    public String getUnion_type() {
        return union_type;
    }

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }

    public List<AmountRangeB> getAmount_range() {
        return amount_range;
    }
}
