/*
 * Shows categories as an image and a name. The drawable for each row comes from categoryIcons,
 * given the category's word and its parsed color.
 */
package com.garveto.freshbee.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.a.a.a;
import cn.melvono.framework.adapter.BaseListAdapter;
import com.garveto.freshbee.R;
import com.garveto.freshbee.holder.ImageNameViewHolder;
import com.garveto.freshbee.info.CategoryInfo;

import java.util.List;

public class CategoryAdapter extends BaseListAdapter<CategoryInfo, ImageNameViewHolder> {

    /**
     * Created once in the constructor and reused for every row.
     */
    private com.a.a.d categoryIcons;

    public CategoryAdapter(Context context, List<CategoryInfo> list) {
        super(context, R.layout.category_item, list);
        categoryIcons = a.a().a();
    }

    @Override
    protected void initHolder(int position, View convertView, ImageNameViewHolder holder) {
        holder.bindViews(convertView);
    }

    @Override
    protected void bindItem(int position, ImageNameViewHolder holder, CategoryInfo info) {

    }

    @Override
    protected void afterBindItem(int position, ImageNameViewHolder holder, CategoryInfo info) {
        // The color string must be a format Color.parseColor accepts, for example "#FF8800".
        // Otherwise binding throws IllegalArgumentException.
        holder.image.setImageDrawable(categoryIcons.a(info.getWord(), Color.parseColor(info.getColor())));
        holder.name.setText(info.getName());
    }

    @Override
    protected ImageNameViewHolder createHolder() {
        return new ImageNameViewHolder();
    }
}
