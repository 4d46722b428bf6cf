package com.garveto.freshbee.info;

import cn.melvono.framework.modle.BaseModle;
import cn.melvono.framework.util.StringUtil;

/**
 * 分享内容实体
 */
public class ShareInfo extends BaseModle {
    /**
     * 分享标题
     */
    private String title;
    /**
     * 分享内容
     */
    private String content;
    /**
     * 分享的连接
     */
    private String targetUrl;
    /**
     * 分享的图片
     */
    private String imgUrl;

    /**
     * An empty content falls back to the title. Content of 50 characters or fewer is kept as
     * given, markup included. Longer content has its markup stripped and is cut to the first 50
     * characters, so a 120-character plain text becomes its first 50; stripped text of 50 or
     * fewer is kept whole.
     */
    public ShareInfo(String title, String content, String targetUrl, String imgUrl) {
        this.title = title;
        if (StringUtil.isEmpty(content)) {
            this.content = title;
        } else {
            if (content.length() <= 50) {
                this.content = content;
            } else {
                String text = StringUtil.stripHtml(content);
                this.content = text.substring(0, Math.min(50, text.length()));
            }
        }
        this.targetUrl = targetUrl;
        this.imgUrl = imgUrl;
    }

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getTitle() {
        return title;
    }

    /**
     * setContent stores the value as given, without the title fallback or the 50-character cut.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
