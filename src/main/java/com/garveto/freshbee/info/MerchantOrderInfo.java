/*
 * Holds one order shown to a merchant: amount, a time, the recipient's phone and address, the
 * order id, a list of goods picture strings, and a status kept both as an int code and as
 * status_desc text. Except for the list and the int, all values are strings stored as set, with no
 * checks.
 */
package com.garveto.freshbee.info;

import cn.melvono.framework.modle.BaseModle;

import java.util.List;

public class MerchantOrderInfo extends BaseModle {
    private String amount;
    private String dy_time;
    /**
     * getGoods_pics returns this same list object, not a copy, so changes made through it alter
     * this order; the field stays null until set.
     */
    private List<String> goods_pics;
    private String order_id;
    private String phone;
    private String rec_addr;
    private int status;

    public String getStatus_desc() {
        return status_desc;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    /**
     * Declared after its accessors. It is set independently of the int status, so nothing keeps
     * the two in step.
     */
    private String status_desc;

    public String getAmount() {
        return amount;
    }

    public String getDy_time() {
        return dy_time;
    }

    public List<String> getGoods_pics() {
        return goods_pics;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPhone() {
        return phone;
    }

    public String getRec_addr() {
        return rec_addr;
    }

    public int getStatus() {
        return status;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDy_time(String dy_time) {
        this.dy_time = dy_time;
    }

    public void setGoods_pics(List<String> goods_pics) {
        this.goods_pics = goods_pics;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRec_addr(String rec_addr) {
        this.rec_addr = rec_addr;
    }

    public void setStatus(int status) {
        this.status = status;
    }


}
