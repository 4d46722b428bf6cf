package com.garveto.freshbee.info;

import cn.melvono.framework.modle.BaseModle;

/**
 * The saved delivery address (address.get.detail): consignee, phone and the address
 * split into a region name and the detail line.
 */
public class AddressInfo extends BaseModle {
    private String consignee;
    private String phone_mob;
    private String region_name;
    private String address;

    public String getConsignee() {
        return consignee;
    }

    public String getPhone_mob() {
        return phone_mob;
    }

    public String getRegion_name() {
        return region_name;
    }

    public String getAddress() {
        return address;
    }
}
