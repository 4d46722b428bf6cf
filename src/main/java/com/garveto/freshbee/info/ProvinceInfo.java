package com.garveto.freshbee.info;

import cn.melvono.framework.modle.BaseModle;

/**
 * A province or city of the region picker (location.get.province).
 */
public class ProvinceInfo extends BaseModle {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
