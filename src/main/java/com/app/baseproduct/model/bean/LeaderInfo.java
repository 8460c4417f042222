/*
 * Read-only link plus a left and a right text for the leader entry. MineConfigB holds one under
 * leader_info.
 */
package com.app.baseproduct.model.bean;

import java.io.Serializable;

/**
 * The link to become a team leader and its two texts.
 */
public class LeaderInfo implements Serializable {
    /**
     * The two texts are kept apart from the url and from each other.
     */
    private String set_leader_url;
    private String set_leader_url_text_left;
    private String set_leader_url_text_right;

    public String getSet_leader_url() {
        return set_leader_url;
    }

    public String getSet_leader_url_text_left() {
        return set_leader_url_text_left;
    }

    public String getSet_leader_url_text_right() {
        return set_leader_url_text_right;
    }
}
