/*
 * Server answer describing a user profile on top of the common error fields: nickname, mobile,
 * avatar url, card number and several integer flags and levels. The getters return each field as
 * stored. Until they are set, numeric fields are 0 and strings are null. share_e_card_expire_at is
 * a long, so it can hold values beyond int range.
 */
package com.app.baseproduct.model.protocol;

import com.app.model.protocol.GeneralResultP;

/**
 * The logged-in user as the server describes it.
 */
public class UserP extends GeneralResultP {
    private String nickname;
    private String mobile;
    private String avatar_url;
    private String card_no;
    private int sex;
    private int card_type;
    private int unify_member_level;
    private int share_e_card_show;
    private long share_e_card_expire_at;

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getCard_no() {
        return card_no;
    }

    public int getSex() {
        return sex;
    }

    public int getCard_type() {
        return card_type;
    }

    public int getUnify_member_level() {
        return unify_member_level;
    }

    public int getShare_e_card_show() {
        return share_e_card_show;
    }

    public long getShare_e_card_expire_at() {
        return share_e_card_expire_at;
    }
}
