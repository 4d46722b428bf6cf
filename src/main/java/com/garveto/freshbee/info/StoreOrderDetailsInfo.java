/*
 * Holds the detailed view of one store order: identifiers, status, money amounts, payment name,
 * timing fields, recipient details, remarks, counts and the ordered goods as OrderGoodsInfo
 * entries. It shares most names with OrderInfo and adds payment_name and order_num, but several
 * types differ: status is a String here and an int there, and goods_num and is_comment are ints
 * here and strings there. Copying between the two classes needs explicit conversion of those
 * fields; every other accessor stores and returns values as given.
 */
package com.garveto.freshbee.info;

import cn.melvono.framework.modle.BaseModle;

import java.util.List;

public class StoreOrderDetailsInfo extends BaseModle {
    private String amount;
    /**
     * A primitive int, so it reads 0 until set; nothing ties it to the size of goods.
     */
    private int goods_num;
    private String rec;
    private String rec_phone;
    private String payment_name;
    private String remark;
    private String stroe_id;
    private String rec_addr;
    private String order_sn;
    /**
     * OrderInfo has no such field; order_num defaults to 0 and is never derived from other fields.
     */
    private int order_num;
    private String co_price;
    /**
     * status is text here; a caller that also handles OrderInfo must parse it to compare with that
     * class's int status, and null here means never set.
     */
    private String status;
    private String freight;
    private String order_id;
    /**
     * An int defaulting to 0, so an unset value cannot be told apart from an explicit 0.
     */
    private int is_comment;
    private String dy_time;
    private String dy_end_time;
    private String dy_interval;
    /**
     * amount, co_price, freight and goods_amount are all strings; nothing here relates them to
     * each other, so any total must be parsed and computed by the caller.
     */
    private String goods_amount;
    private String refuse_reason;
    private String add_time;
    /**
     * Null until setGoods runs; the given list is stored by reference, so later edits to it are
     * visible through getGoods.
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

    public int getGoods_num() {
        return goods_num;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public String getOrder_id() {
        return order_id;
    }

    public int getOrder_num() {
        return order_num;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getPayment_name() {
        return payment_name;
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

    public String getStatus() {
        return status;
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

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_num(int order_num) {
        this.order_num = order_num;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setPayment_name(String payment_name) {
        this.payment_name = payment_name;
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

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStroe_id(String stroe_id) {
        this.stroe_id = stroe_id;
    }
}
