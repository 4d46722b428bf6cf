package com.garveto.freshbee.info;

import cn.melvono.framework.modle.BaseModle;

/**
 * A store theme or special (store.theme.list, stheme.get.list). word is the short text
 * drawn in the letter icon, color its background as a colour string such as "#ff9900", and
 * sort a number kept as a string. theme is the id the shopper's theme page loads goods for.
 */
public class CategoryInfo extends BaseModle {
    private String id;
    private String theme;
    private String name;
    private String word;
    private String color;
    private String sort;
    private String goods_num;

    public String getId() {
        return id;
    }

    public String getTheme() {
        return theme;
    }

    public String getName() {
        return name;
    }

    public String getWord() {
        return word;
    }

    public String getColor() {
        return color;
    }

    public String getSort() {
        return sort;
    }

    public String getGoods_num() {
        return goods_num;
    }
}
