/*
 * Holds update details: an info text, an upgrade_url, a version name, an int version_num and an
 * int is_constraint. The int fields read 0 until set, and nothing here compares version_num
 * against anything or limits is_constraint to particular values.
 */
package com.garveto.freshbee.info;

import cn.melvono.framework.modle.BaseModle;

public class UpdateInfo extends BaseModle {
    private String info;
    private String upgrade_url;
    private String version_name;
    /**
     * As an int, version_num can be compared numerically, unlike version_name, which is free text.
     */
    private int version_num;
    private int is_constraint;

    public String getInfo() {
        return info;
    }

    public int getIs_constraint() {
        return is_constraint;
    }

    public String getUpgrade_url() {
        return upgrade_url;
    }

    public String getVersion_name() {
        return version_name;
    }

    public int getVersion_num() {
        return version_num;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setIs_constraint(int is_constraint) {
        this.is_constraint = is_constraint;
    }

    public void setUpgrade_url(String upgrade_url) {
        this.upgrade_url = upgrade_url;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public void setVersion_num(int version_num) {
        this.version_num = version_num;
    }
}
