package com.garveto.freshbee.info;

import cn.melvono.framework.modle.BaseModle;

/**
 * The store's announcement to its shoppers (store.get.notices).
 */
public class NoticesInfo extends BaseModle {
    private String content;

    public String getContent() {
        return content;
    }
}
