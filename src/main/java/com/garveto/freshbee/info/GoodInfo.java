/*
 * Holds one good as a store lists it, with its prices, stock and display data as strings, a nested
 * CategoryShopInfo object and an int num. The string fields carry values as set, with no parsing
 * or checks. num is the only int field, so it starts at 0, while every string field and category
 * start null.
 */
package com.garveto.freshbee.info;

import cn.melvono.framework.modle.BaseModle;

public class GoodInfo extends BaseModle {
    private String goods_name;
    private String price;
    /**
     * old_price sits beside price, but nothing here compares them or derives a discount from them.
     */
    private String old_price;
    private String id;
    private String state;
    private String pic;
    private String stock;
    private String spec;
    private String store_id;
    /**
     * is_discount is a String, not a boolean, so testing it means comparing text.
     */
    private String is_discount;
    /**
     * A reference to another model that stays null until set; getCategory hands back this same
     * object, not a copy, so changes made through it affect this good.
     */
    private CategoryShopInfo category;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Declared between the methods, but an ordinary field that getNum and setNum above read and
     * write.
     */
    private int num;
    public CategoryShopInfo getCategory() {
        return category;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getId() {
        return id;
    }

    public String getIs_discount() {
        return is_discount;
    }

    public String getOld_price() {
        return old_price;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public String getSpec() {
        return spec;
    }

    public String getState() {
        return state;
    }

    public String getStock() {
        return stock;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setCategory(CategoryShopInfo category) {
        this.category = category;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_discount(String is_discount) {
        this.is_discount = is_discount;
    }

    public void setOld_price(String old_price) {
        this.old_price = old_price;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

}
