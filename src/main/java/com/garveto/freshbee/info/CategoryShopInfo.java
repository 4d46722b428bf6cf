package com.garveto.freshbee.info;

import cn.melvono.framework.modle.BaseModle;

/**
 * The category a goods item belongs to: its own id and name and those of its parent (pid, pname).
 */
public class CategoryShopInfo extends BaseModle {
    private String id;
    private String name;
    private String pid;
    private String pname;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPid() {
        return pid;
    }

    public String getPname() {
        return pname;
    }
}
