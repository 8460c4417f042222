package com.app.baseproduct.model.bean;

import java.io.Serializable;

/**
 * The TaoBao account the user signed in with.
 */
public class TaoBaoB implements Serializable {
    private String nick;
    private String avatar_url;
    private String open_id;

    public String getNick() {
        return nick;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getOpen_id() {
        return open_id;
    }
}
