package com.garveto.freshbee.info;

import cn.melvono.framework.modle.BaseModle;

/**
 * A text from the server: a shopper's suggestion (smember.advice.list) or the rules page
 * of the publish and withdrawal screens (sstore.publish.rule, sfunds.tixian.rule). create_time
 * is a timestamp string.
 */
public class CommoditySuggestionInfo extends BaseModle {
    private String content;
    private String create_time;

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }
}
