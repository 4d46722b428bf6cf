/*
 * Holds one coupon: a code and name, price bounds, a discount and price, a validity window given
 * by start_time and expire_time, an int state, and store, community and user ids. Only state is
 * numeric. Every other value is a String, so comparing prices or times, or checking that a coupon
 * is in its window, needs parsing by the caller. Nothing here validates any value.
 */
package com.garveto.freshbee.info;

import cn.melvono.framework.modle.BaseModle;

public class CouponInfo extends BaseModle {
    private String community_id;
    private String code;
    private String discount;
    private String expire_time;
    private String max_price;
    private String min_price;
    private String name;
    private String price;
    private String start_time;
    /**
     * The one non-string field; it holds 0, the int default, until setState is called.
     */
    private int state;
    private String store_id;
    /**
     * store_stint is kept as a plain string; nothing in this class reads or checks its content.
     */
    private String store_stint;

    public String getCommunity_id() {
        return community_id;
    }

    public String getCode() {
        return code;
    }

    public String getDiscount() {
        return discount;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public String getMax_price() {
        return max_price;
    }

    public String getMin_price() {
        return min_price;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getStart_time() {
        return start_time;
    }

    public int getState() {
        return state;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getStore_stint() {
        return store_stint;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setStore_stint(String store_stint) {
        this.store_stint = store_stint;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * An ordinary instance field even though it is declared after the methods; Java lets
     * getUser_id and setUser_id above refer to it regardless of declaration order.
     */
    private String user_id;
}
