/*
 * Holds one order as plain fields: identifiers, a status code and its text, money amounts, timing
 * fields, recipient details and the ordered goods as OrderGoodsInfo entries. Each field has a
 * getter and a setter named after it in snake_case, such as order_id with getOrder_id, so a rename
 * should change field, getter and setter together. No method parses, checks or combines values;
 * each getter returns what its setter last stored, and unset fields read as null or 0.
 */
package com.garveto.freshbee.info;

import cn.melvono.framework.modle.BaseModle;

import java.util.List;

public class OrderInfo extends BaseModle {
    private String order_id;
    private String order_sn;
    private String refuse_reason;
    private String stroe_id;
    private String status_desc;
    private String remark;
    /**
     * A primitive int, so it reads 0 until set; unlike status_desc it can never be null, and an
     * unset status looks the same as an explicit 0.
     */
    private int status;
    private String add_time;
    /**
     * Amounts from goods_amount through co_price are kept as text, so arithmetic on them needs
     * parsing first, and an empty or non-numeric string will fail a standard numeric parse.
     */
    private String goods_amount;
    private String freight;
    private String amount;
    private String co_price;
    /**
     * is_comment is text here, whereas StoreOrderDetailsInfo holds the same name as an int, so
     * values cannot be copied across without conversion.
     */
    private String is_comment;
    private String dy_interval;
    private String dy_time;
    private String dy_end_time;
    /**
     * goods_num is a string, not an int, and nothing here keeps it in step with the number of
     * entries in goods.
     */
    private String goods_num;
    private String rec;
    private String rec_addr;
    private String rec_phone;
    /**
     * Null until setGoods is called; the list passed in is stored by reference, not copied.
     */
    private List<OrderGoodsInfo> goods;

    public String getAdd_time() {
        return add_time;
    }

    public String getAmount() {
        return amount;
    }

    public String getCo_price() {
        return co_price;
    }

    public String getDy_end_time() {
        return dy_end_time;
    }

    public String getDy_interval() {
        return dy_interval;
    }

    public String getDy_time() {
        return dy_time;
    }

    public String getFreight() {
        return freight;
    }

    public List<OrderGoodsInfo> getGoods() {
        return goods;
    }

    public String getGoods_amount() {
        return goods_amount;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public String getIs_comment() {
        return is_comment;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getRec() {
        return rec;
    }

    public String getRec_addr() {
        return rec_addr;
    }

    public String getRec_phone() {
        return rec_phone;
    }

    public String getRefuse_reason() {
        return refuse_reason;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public String getStroe_id() {
        return stroe_id;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCo_price(String co_price) {
        this.co_price = co_price;
    }

    public void setDy_end_time(String dy_end_time) {
        this.dy_end_time = dy_end_time;
    }

    public void setDy_interval(String dy_interval) {
        this.dy_interval = dy_interval;
    }

    public void setDy_time(String dy_time) {
        this.dy_time = dy_time;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setGoods(List<OrderGoodsInfo> goods) {
        this.goods = goods;
    }

    public void setGoods_amount(String goods_amount) {
        this.goods_amount = goods_amount;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public void setIs_comment(String is_comment) {
        this.is_comment = is_comment;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setRec(String rec) {
        this.rec = rec;
    }

    public void setRec_addr(String rec_addr) {
        this.rec_addr = rec_addr;
    }

    public void setRec_phone(String rec_phone) {
        this.rec_phone = rec_phone;
    }

    public void setRefuse_reason(String refuse_reason) {
        this.refuse_reason = refuse_reason;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public void setStroe_id(String stroe_id) {
        this.stroe_id = stroe_id;
    }
}
