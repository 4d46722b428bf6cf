/*
 * Holds one search result for a housing place: its id and name, a location description, and the
 * city and area it belongs to, each given as an id string and a name string. All fields are
 * strings with plain accessors and no validation.
 */
package com.garveto.freshbee.info;

import cn.melvono.framework.modle.BaseModle;

public class HouseSearchInfo extends BaseModle {
    /**
     * Each id has a matching name field, but they are set separately, so a caller that changes one
     * must also change the other.
     */
    private String area_id;
    private String area_name;
    private String city_id;
    private String city_name;
    private String id;
    private String location_desc;
    private String name;

    public String getArea_id() {
        return area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getId() {
        return id;
    }

    public String getLocation_desc() {
        return location_desc;
    }

    public String getName() {
        return name;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocation_desc(String location_desc) {
        this.location_desc = location_desc;
    }

    public void setName(String name) {
        this.name = name;
    }
}
