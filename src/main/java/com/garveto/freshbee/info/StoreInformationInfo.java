/*
 * Holds a store's id, name, phone and a peisong value, all as strings that stay null until set;
 * each getter returns exactly what its setter last stored, with no checks or conversion.
 */
package com.garveto.freshbee.info;

import cn.melvono.framework.modle.BaseModle;

public class StoreInformationInfo extends BaseModle {
    private String store_id;
    private String name;
    private String peisong;
    private String phone;

    public String getName() {
        return name;
    }

    public String getPeisong() {
        return peisong;
    }

    public String getPhone() {
        return phone;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPeisong(String peisong) {
        this.peisong = peisong;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }
}
