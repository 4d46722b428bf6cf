/*
 * Holds one order's line in a revenue listing: the order's id and number, its price, the order and
 * finished times, and two status texts. Every field is a String with no validation. A value that
 * is never set, such as finished_time for an order that has none, stays null and must be handled
 * by the caller.
 */
package com.garveto.freshbee.info;

import cn.melvono.framework.modle.BaseModle;

public class FundRevenueInfo extends BaseModle {

    private String finished_time;
    /**
     * order_id and order_no are separate fields, and nothing here relates them, so lookups must
     * use whichever one the caller's data is keyed by.
     */
    private String order_id;
    private String order_no;
    private String order_price;
    private String order_time;
    /**
     * The two status fields are strings with no numeric counterpart in this class, so logic that
     * branches on status must compare text.
     */
    private String str_revenue_status;
    private String str_status;

    public String getFinished_time() {
        return finished_time;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getOrder_price() {
        return order_price;
    }

    public String getOrder_time() {
        return order_time;
    }

    public String getStr_revenue_status() {
        return str_revenue_status;
    }

    public String getStr_status() {
        return str_status;
    }

    public void setFinished_time(String finished_time) {
        this.finished_time = finished_time;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public void setStr_revenue_status(String str_revenue_status) {
        this.str_revenue_status = str_revenue_status;
    }

    public void setStr_status(String str_status) {
        this.str_status = str_status;
    }
}
