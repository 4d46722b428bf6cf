package com.garveto.freshbee.adapter;

import android.content.Context;
import android.view.View;

import cn.melvono.framework.adapter.BaseListAdapter;
import com.garveto.freshbee.R;
import com.garveto.freshbee.holder.ImageOnlyViewHolder;
import com.garveto.freshbee.info.BannerInfo;
import com.garveto.freshbee.util.ImageLoadHelper;

import java.util.List;

/**
 * Reports Integer.MAX_VALUE items (none for an empty list) so the banner scrolls endlessly;
 * positions wrap onto the real list.
 */
public class BannerAdapter extends BaseListAdapter<BannerInfo, ImageOnlyViewHolder> {

    public BannerAdapter(Context context, List<BannerInfo> list) {
        super(context, R.layout.advertisement_item, list);
    }

    private void bindClickListener(ImageOnlyViewHolder holder, final BannerInfo info) {
        holder.image.setOnClickListener(new BannerClickListener(this, info));
    }

    @Override
    protected void initHolder(int position, View convertView, ImageOnlyViewHolder holder) {
        holder.bindViews(convertView);
    }

    @Override
    protected void bindItem(int position, ImageOnlyViewHolder holder, BannerInfo info) {
        bindClickListener(holder, info);
    }

    @Override
    protected void afterBindItem(int position, ImageOnlyViewHolder holder, BannerInfo info) {

        ImageLoadHelper.displayImage(info.getPic(), holder.image);

    }

    @Override
    protected ImageOnlyViewHolder createHolder() {
        return new ImageOnlyViewHolder();
    }

    @Override
    public int getCount() {
        return super.getCount() > 0 ? Integer.MAX_VALUE : 0;
    }

    public BannerInfo getBanner(int position) {
        // For example, with 3 banners, position 7 maps to 7 % 3 = 1. The size is read from the list
        // each time, so banners added after construction are included.
        return super.getItem(position % super.getCount());
    }

    @Override
    public BannerInfo getItem(int position) {
        return getBanner(position);
    }

}
