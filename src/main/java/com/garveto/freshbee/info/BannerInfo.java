package com.garveto.freshbee.info;

import cn.melvono.framework.modle.BaseModle;

/**
 * A home page banner (activity.get.list): its image, and the title and page a tap opens.
 */
public class BannerInfo extends BaseModle {
    private String name;
    private String pic;
    private String url;

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }
}
