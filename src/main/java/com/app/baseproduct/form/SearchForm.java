/*
 * Search criteria: keyword, union_type, state, sort settings and a price range, all kept as
 * strings with getters and setters.
 */
package com.app.baseproduct.form;

/**
 * What a product search asks the server for.
 */
public class SearchForm {
    private String keyword;
    private String union_type;
    private String state;
    /**
     * Starts as an empty string while every other field starts null, so getSorting gives null only
     * after setSorting(null).
     */
    private String sorting = "";
    private String sort_order;
    /**
     * The price bounds are text. AmountRangeB has the same two field names and types, so a chosen
     * range's bounds can be copied straight across.
     */
    private String min_amount;
    private String max_amount;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getUnion_type() {
        return union_type;
    }

    public void setUnion_type(String union_type) {
        this.union_type = union_type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getSorting() {
        return sorting;
    }

    public void setSorting(String sorting) {
        this.sorting = sorting;
    }

    public String getSort_order() {
        return sort_order;
    }

    public void setSort_order(String sort_order) {
        this.sort_order = sort_order;
    }

    public String getMin_amount() {
        return min_amount;
    }

    public void setMin_amount(String min_amount) {
        this.min_amount = min_amount;
    }

    public String getMax_amount() {
        return max_amount;
    }

    public void setMax_amount(String max_amount) {
        this.max_amount = max_amount;
    }
}
