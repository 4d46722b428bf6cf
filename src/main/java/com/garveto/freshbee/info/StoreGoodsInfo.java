/*
 * Holds one store's goods item: ids, names, prices, stock, sales, display state, picture, a
 * category id with an optional CategoryShopInfo, and an int isSelect. stock and sales_num start as
 * "0" and isSelect as 0, so a fresh instance returns those values rather than null. Prices and
 * counts remain strings and must be parsed before arithmetic.
 */
package com.garveto.freshbee.info;

import cn.melvono.framework.modle.BaseModle;

public class StoreGoodsInfo extends BaseModle {
    private String id;
    private String price;
    private String name;
    private String if_show;
    private String state;
    /**
     * Defaults to "0", so parsing an unset stock yields zero instead of failing on null;
     * setStock(null) still replaces it with null.
     */
    private String stock = "0";
    private String store_id;
    private String spec;
    private String purchase_price;
    private String pic;
    private String goods_name;
    /**
     * Same "0" default as stock, with the same effect when an unset value is parsed.
     */
    private String sales_num = "0";
    /**
     * cate_id and category are stored separately; setting one does not update the other, so they
     * can disagree.
     */
    private String cate_id;
    private CategoryShopInfo category;
    /**
     * Starts at 0; setIsSelect stores any int without a range check.
     */
    private int isSelect = 0;

    public String getCate_id() {
        return cate_id;
    }

    public CategoryShopInfo getCategory() {
        return category;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getId() {
        return id;
    }

    public String getIf_show() {
        return if_show;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public String getPurchase_price() {
        return purchase_price;
    }

    public String getSales_num() {
        return sales_num;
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

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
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

    public void setIf_show(String if_show) {
        this.if_show = if_show;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPurchase_price(String purchase_price) {
        this.purchase_price = purchase_price;
    }

    public void setSales_num(String sales_num) {
        this.sales_num = sales_num;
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
