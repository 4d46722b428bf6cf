package com.garveto.freshbee.info;

import cn.melvono.framework.modle.BaseModle;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * The logged-in user, read from the login answer (member.user.login) and kept by xUtils in table
 * UserInfo, one column per field. type is 1 for a shopper and 2 for a store owner; gender is 1
 * for man and 2 for woman.
 */
@Table(name="UserInfo")
public class UserInfo extends BaseModle {
    /**
     * The row's key, so update(user) rewrites the stored row of this user.
     */
    @Id
    private String user_id;
    private String token;
    private String nickname;
    private String mobile;
    private String portrait;
    private int gender;
    private int type;

    public String getUser_id() {
        return user_id;
    }

    public String getToken() {
        return token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getType() {
        return type;
    }
}
