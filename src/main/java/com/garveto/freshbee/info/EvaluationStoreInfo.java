/*
 * Holds one evaluation entry: its content text and creation time, the author's nickname, mobile
 * and picture, and two values each kept twice, once as an int (dy_source, sv_source) and once as a
 * string (dy_source_str, sv_source_str). The int and string forms have separate setters, so
 * nothing keeps them in step. Code that displays one form and compares the other must set both.
 */
package com.garveto.freshbee.info;

import cn.melvono.framework.modle.BaseModle;

public class EvaluationStoreInfo extends BaseModle {
    private String content;
    private String create_time;
    /**
     * Holds 0 until set, while dy_source_str stays null until its own setter runs.
     */
    private int dy_source;
    private String dy_source_str;
    private String mobile;
    private String nickname;
    private String pic;
    /**
     * Same pairing as dy_source: setting sv_source leaves sv_source_str unchanged.
     */
    private int sv_source;
    private String sv_source_str;

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getDy_source() {
        return dy_source;
    }

    public String getDy_source_str() {
        return dy_source_str;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPic() {
        return pic;
    }

    public int getSv_source() {
        return sv_source;
    }

    public String getSv_source_str() {
        return sv_source_str;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDy_source(int dy_source) {
        this.dy_source = dy_source;
    }

    public void setDy_source_str(String dy_source_str) {
        this.dy_source_str = dy_source_str;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setSv_source(int sv_source) {
        this.sv_source = sv_source;
    }

    public void setSv_source_str(String sv_source_str) {
        this.sv_source_str = sv_source_str;
    }
}
