/*
 * Holds account totals: balance, revenue, total_revenue, an order count, and three order values
 * carrying the revenue_order, un_revenue_order and wait_revenue_order names that AccountRecordInfo
 * also uses. Every field is a String. Nothing computes total_revenue from the others or checks
 * that the parts add up, so callers take each value as given.
 */
package com.garveto.freshbee.info;

import cn.melvono.framework.modle.BaseModle;

public class FundsInfo extends BaseModle {
    private String revenue_order;
    private String un_revenue_order;
    private String wait_revenue_order;
    private String total_revenue;
    private String revenue;
    private String balance;
    /**
     * A string like the rest, so using it as a count means parsing it, and Integer.parseInt throws
     * NumberFormatException on non-numeric text.
     */
    private String order_num;

    public String getBalance() {
        return balance;
    }

    public String getOrder_num() {
        return order_num;
    }

    public String getRevenue() {
        return revenue;
    }

    public String getRevenue_order() {
        return revenue_order;
    }

    public String getTotal_revenue() {
        return total_revenue;
    }

    public String getUn_revenue_order() {
        return un_revenue_order;
    }

    public String getWait_revenue_order() {
        return wait_revenue_order;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public void setRevenue(String revenue) {
        this.revenue = revenue;
    }

    public void setRevenue_order(String revenue_order) {
        this.revenue_order = revenue_order;
    }

    public void setTotal_revenue(String total_revenue) {
        this.total_revenue = total_revenue;
    }

    public void setUn_revenue_order(String un_revenue_order) {
        this.un_revenue_order = un_revenue_order;
    }

    public void setWait_revenue_order(String wait_revenue_order) {
        this.wait_revenue_order = wait_revenue_order;
    }
}
