/*
 * Holds one store's profile: name, address, contact and phone, picture, opening and working times,
 * state and stop reason, is_operate, and the pricing fields freight, free_price and min_price.
 * Every value is a string with no default, so each getter returns null until its setter runs.
 * Nothing here compares the pricing fields, so a check against an order total has to parse these
 * strings first.
 */
package com.garveto.freshbee.info;

import cn.melvono.framework.modle.BaseModle;

public class StoreInfo extends BaseModle {
    private String open_time;
    private String phone;
    private String close_at;
    /**
     * stop_reason is independent of state and is_operate; setting state neither clears nor fills
     * it, so callers must keep them consistent.
     */
    private String stop_reason;
    private String work_at;
    private String name;
    private String addr;
    private String pic;
    private String state;
    private String freight;   //运费
    /**
     * is_operate is kept as text rather than a boolean, so callers compare string values and treat
     * null as unset.
     */
    private String is_operate;
    /**
     * free_price and min_price are both text with no defaults; nothing here relates the two values
     * or checks that either is numeric.
     */
    private String free_price;//免配送费价格
    private String min_price;    //最低配送金额
    private String contacts;   //联系人
    private String id;

    public String getAddr() {
        return addr;
    }

    public String getClose_at() {
        return close_at;
    }

    public String getContacts() {
        return contacts;
    }

    public String getFree_price() {
        return free_price;
    }

    public String getFreight() {
        return freight;
    }

    public String getId() {
        return id;
    }

    public String getIs_operate() {
        return is_operate;
    }

    public String getMin_price() {
        return min_price;
    }

    public String getName() {
        return name;
    }

    public String getOpen_time() {
        return open_time;
    }

    public String getPhone() {
        return phone;
    }

    public String getPic() {
        return pic;
    }

    public String getState() {
        return state;
    }

    public String getStop_reason() {
        return stop_reason;
    }

    public String getWork_at() {
        return work_at;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setClose_at(String close_at) {
        this.close_at = close_at;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setFree_price(String free_price) {
        this.free_price = free_price;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_operate(String is_operate) {
        this.is_operate = is_operate;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStop_reason(String stop_reason) {
        this.stop_reason = stop_reason;
    }

    public void setWork_at(String work_at) {
        this.work_at = work_at;
    }
}
