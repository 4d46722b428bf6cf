/*
 * Displays a list of image location strings in horizontal_item. Each row is a single
 * ImageViewHolder image loaded through ImageLoadHelper.
 */
package com.garveto.freshbee.adapter;

import android.content.Context;
import android.view.View;

import cn.melvono.framework.adapter.BaseListAdapter;

import com.garveto.freshbee.R;
import com.garveto.freshbee.holder.ImageViewHolder;
import com.garveto.freshbee.util.ImageLoadHelper;

import java.util.List;

public class HorizontalAdapter extends BaseListAdapter<String, ImageViewHolder> {

    public HorizontalAdapter( Context context, List<String> datas) {
        super(context, R.layout.horizontal_item, datas);
    }

    @Override
    protected void bindItem(int position, ImageViewHolder holder, String data) {
    }

    @Override
    protected void initHolder(int position, View view, ImageViewHolder holder) {
        holder.bindViews(view);
    }

    @Override
    protected void afterBindItem(int position, ImageViewHolder holder, String data) {
        // The item string itself is the image source and no other data is shown, so all the
        // binding work happens here.
        ImageLoadHelper.displayImage(data,holder.image);
    }

    @Override
    protected ImageViewHolder createHolder() {
        return new ImageViewHolder();
    }

}
