/*
 * Holds one goods search result as string fields: name, id, store id, stock, state, prices, spec,
 * remark and picture. Every value, stock and the discount field included, stays text; nothing here
 * converts or checks them, so a caller comparing stock or prices must parse them first.
 */
package com.garveto.freshbee.info;

import cn.melvono.framework.modle.BaseModle;

public class SearchInfo extends BaseModle {
    private String goods_name;
    /**
     * is_discount is a string rather than a boolean, so callers compare it as text, and null means
     * it was never set.
     */
    private String is_discount;
    private String id;
    /**
     * stock has no default here, unlike StoreGoodsInfo where it starts as "0", so an unset value
     * reads as null.
     */
    private String stock;
    private String state;
    private String old_price;
    private String spec;
    private String remark;
    private String store_id;
    private String pic;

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

    public String getRemark() {
        return remark;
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

    public void setRemark(String remark) {
        this.remark = remark;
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
