package com.garveto.freshbee.info;

import cn.melvono.framework.modle.BaseModle;

/**
 * One area of the current city (location.get.areas), listed as a tab on the shop picker.
 */
public class AreasInfo extends BaseModle {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
