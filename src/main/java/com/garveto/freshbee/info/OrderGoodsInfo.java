package com.garveto.freshbee.info;

import cn.melvono.framework.modle.BaseModle;

/**
 * One goods line of an order; pics is the URL of its picture.
 */
public class OrderGoodsInfo extends BaseModle {
    private String name;
    private String price;
    private String num;
    private String spec;
    private String pics;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getNum() {
        return num;
    }

    public String getSpec() {
        return spec;
    }

    public String getPics() {
        return pics;
    }
}
