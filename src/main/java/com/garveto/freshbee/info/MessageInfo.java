package com.garveto.freshbee.info;

import cn.melvono.framework.modle.BaseModle;

/**
 * A platform message to the store owner (smember.message.list, smember.message.detail).
 * is_read is "1" once read; send_time is a timestamp string.
 */
public class MessageInfo extends BaseModle {
    private String id;
    private String title;
    private String content;
    private String send_time;
    private String is_read;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSend_time() {
        return send_time;
    }

    public String getIs_read() {
        return is_read;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }
}
