package com.garveto.freshbee.info;

import cn.melvono.framework.modle.BaseModle;

/**
 * A store near the device's position (store.point.list); distance is text shown as sent.
 */
public class LocationInfo extends BaseModle {
    private String id;
    private String name;
    private String distance;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDistance() {
        return distance;
    }
}
