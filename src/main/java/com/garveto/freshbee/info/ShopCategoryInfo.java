package com.garveto.freshbee.info;

import cn.melvono.framework.modle.BaseModle;

import java.util.ArrayList;

/**
 * A top category of the store's shelves with its subcategories (sub). num is the count of
 * this category's goods in the cart, filled in by the app.
 */
public class ShopCategoryInfo extends BaseModle {
    private String id;
    private String name;
    private int num;
    private ArrayList<SubInfo> sub;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public ArrayList<SubInfo> getSub() {
        return sub;
    }
}
