package com.garveto.freshbee.info;

import cn.melvono.framework.modle.BaseModle;

/**
 * A shortcut on the home page: an icon resource and a label. Built in the app, not read from
 * the server.
 */
public class CategoryTypeInfo extends BaseModle {
    private int resId;
    private String name;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
