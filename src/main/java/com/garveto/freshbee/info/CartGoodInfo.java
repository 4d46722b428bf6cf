/*
 * Cart entry mapped to the CartGood table by the xUtils database annotations. The int id marked
 * @Id identifies the row, and the remaining eight fields, all strings, hold the good's identity,
 * quantity and display data.
 */
package com.garveto.freshbee.info;

import cn.melvono.framework.modle.BaseModle;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

@Table(name="CartGood")
public class CartGoodInfo extends BaseModle {
    public int getId() {
        return id;
    }

    @Id
    private int id;
    private String good_id;
    /**
     * num, stock and price are strings, so arithmetic on quantities or totals must parse them
     * first, and parsing fails on non-numeric text.
     */
    private String num;
    private String spec;
    private String stock;
    private String goods_name;
    private String pic;
    private String price;
    private String pid;

    public String getGood_id() {
        return good_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getNum() {
        return num;
    }

    public String getPic() {
        return pic;
    }

    public String getPid() {
        return pid;
    }

    public String getPrice() {
        return price;
    }

    public String getSpec() {
        return spec;
    }

    public String getStock() {
        return stock;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setGood_id(String good_id) {
        this.good_id = good_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }
}
