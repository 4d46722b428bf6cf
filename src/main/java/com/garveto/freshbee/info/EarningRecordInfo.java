package com.garveto.freshbee.info;

import cn.melvono.framework.modle.BaseModle;

/**
 * One day of the store's earnings (sfunds.profit.list). All amounts are strings.
 */
public class EarningRecordInfo extends BaseModle {
    private String date;
    private String price;
    private String cost;
    private String profit;

    public String getDate() {
        return date;
    }

    public String getPrice() {
        return price;
    }

    public String getCost() {
        return cost;
    }

    public String getProfit() {
        return profit;
    }
}
