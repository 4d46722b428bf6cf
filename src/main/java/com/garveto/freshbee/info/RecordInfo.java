package com.garveto.freshbee.info;

import cn.melvono.framework.modle.BaseModle;

/**
 * One withdrawal request (sfunds.tixian.list). status is "0" (pending) or "1" (done) as text.
 */
public class RecordInfo extends BaseModle {
    private String time;
    private String price;
    private String status;

    public String getTime() {
        return time;
    }

    public String getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }
}
