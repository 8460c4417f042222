/*
 * Read-only holder of a single open_id string.
 */
package com.app.baseproduct.model.bean;

import java.io.Serializable;

/**
 * The TaoBao account the user signed in with.
 */
public class TaoBaoB implements Serializable {
    private String open_id;

    public String getOpen_id() {
        return open_id;
    }
}
