/*
 * Holds a titled group of StoreGoodsInfo entries with an int type and a theme id, each set and
 * read through plain accessors.
 */
package com.garveto.freshbee.info;

import cn.melvono.framework.modle.BaseModle;

import java.util.List;

public class OperationGoodsInfo extends BaseModle {
    private String titleName;
    private int type;
    private String themeId;
    /**
     * Null until setCache runs; setCache keeps the caller's list itself, not a copy, so later
     * edits to that list show here.
     */
    private List<StoreGoodsInfo> cache;

    public List<StoreGoodsInfo> getCache() {
        return cache;
    }

    public String getThemeId() {
        return themeId;
    }

    public String getTitleName() {
        return titleName;
    }

    public int getType() {
        return type;
    }

    public void setCache(List<StoreGoodsInfo> cache) {
        this.cache = cache;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public void setType(int type) {
        this.type = type;
    }
}
