/*
 * Shows fixed category types, each with a drawable resource id and a name. It uses the same row
 * layout and holder type as CategoryAdapter, but the picture comes straight from a local resource.
 */
package com.garveto.freshbee.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.melvono.framework.adapter.BaseListAdapter;
import com.garveto.freshbee.R;
import com.garveto.freshbee.holder.ImageNameViewHolder;
import com.garveto.freshbee.info.CategoryTypeInfo;

import java.util.List;

public class CategoryTypeAdapter extends BaseListAdapter<CategoryTypeInfo, ImageNameViewHolder> {

    public CategoryTypeAdapter(Context context, List<CategoryTypeInfo> list) {
        // Reuses category_item, so the holder's image and name views match CategoryAdapter's rows.
        super(context, R.layout.category_item, list);
    }

    @Override
    protected void initHolder(int position, View convertView, ImageNameViewHolder holder) {
        holder.bindViews(convertView);
    }

    @Override
    protected void bindItem(int position, ImageNameViewHolder holder, CategoryTypeInfo info) {

    }

    @Override
    protected void afterBindItem(int position, ImageNameViewHolder holder, CategoryTypeInfo info) {

        // Set on every bind, so each row crops its picture to fill the view whatever the layout
        // declares.
        holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.image.setImageResource(info.getResId());
        holder.name.setText(info.getName());

    }

    @Override
    protected ImageNameViewHolder createHolder() {
        return new ImageNameViewHolder();
    }
}
