/*
 * A plain holder whose only field starts as null and is read and replaced through its getter and
 * setter.
 */
package com.garveto.freshbee.info;

import cn.melvono.framework.modle.BaseModle;

/**
 * Carries a single URL string, src_url.
 */
public class UploadInfo extends BaseModle {
    private String src_url;

    public String getSrc_url() {
        return src_url;
    }

    public void setSrc_url(String src_url) {
        this.src_url = src_url;
    }
}
