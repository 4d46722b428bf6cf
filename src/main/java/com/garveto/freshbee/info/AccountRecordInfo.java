/*
 * Holds one record of account figures tied to a time value: three amounts named revenue,
 * un_revenue and wait_revenue, and three order values with the same prefixes. Every field is a
 * String with a plain getter and setter. Nothing is parsed or checked here, so numeric handling
 * and null checks fall to the caller.
 */
package com.garveto.freshbee.info;

import cn.melvono.framework.modle.BaseModle;

public class AccountRecordInfo extends BaseModle {
    /**
     * Kept as a String like every other field, in whatever format the setter receives.
     */
    private String time;
    private String revenue;
    private String un_revenue;
    private String wait_revenue;
    /**
     * Each _order field shares its prefix with an amount field above, but nothing in the class
     * ties their values together.
     */
    private String revenue_order;
    private String un_revenue_order;
    private String wait_revenue_order;

    public String getRevenue() {
        return revenue;
    }

    public String getRevenue_order() {
        return revenue_order;
    }

    public String getTime() {
        return time;
    }

    public String getUn_revenue() {
        return un_revenue;
    }

    public String getUn_revenue_order() {
        return un_revenue_order;
    }

    public String getWait_revenue() {
        return wait_revenue;
    }

    public String getWait_revenue_order() {
        return wait_revenue_order;
    }

    public void setRevenue(String revenue) {
        this.revenue = revenue;
    }

    public void setRevenue_order(String revenue_order) {
        this.revenue_order = revenue_order;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUn_revenue(String un_revenue) {
        this.un_revenue = un_revenue;
    }

    public void setUn_revenue_order(String un_revenue_order) {
        this.un_revenue_order = un_revenue_order;
    }

    public void setWait_revenue(String wait_revenue) {
        this.wait_revenue = wait_revenue;
    }

    public void setWait_revenue_order(String wait_revenue_order) {
        this.wait_revenue_order = wait_revenue_order;
    }
}
