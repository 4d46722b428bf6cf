/*
 * Holds a subcategory's id and name as strings, readable through getters, with no setters.
 */
package com.garveto.freshbee.info;

import cn.melvono.framework.modle.BaseModle;

/**
 * A subcategory inside a ShopCategoryInfo.
 */
public class SubInfo extends BaseModle {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
