/*
 * Shows special categories as a drawable from categoryIcons, a name and a goods count. It builds
 * its image from word and color the same way CategoryAdapter does, but uses its own row layout and
 * holder.
 */
package com.garveto.freshbee.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.a.a.a;
import cn.melvono.framework.adapter.BaseListAdapter;
import com.garveto.freshbee.R;
import com.garveto.freshbee.holder.ProductSummaryViewHolder;
import com.garveto.freshbee.info.CategoryInfo;

import java.util.List;

public class SpecialCategoryAdapter extends BaseListAdapter<CategoryInfo, ProductSummaryViewHolder> {
    /**
     * Built once in the constructor and reused across all rows.
     */
    private com.a.a.d categoryIcons;

    public SpecialCategoryAdapter(Context context, List<CategoryInfo> list) {
        super(context, R.layout.store_special_item, list);
        categoryIcons = a.a().a();
    }

    @Override
    protected void initHolder(int position, View convertView, ProductSummaryViewHolder holder) {
        holder.bindViews(convertView);
    }

    @Override
    protected void bindItem(int position, ProductSummaryViewHolder holder, CategoryInfo info) {

    }

    @Override
    protected void afterBindItem(int position, ProductSummaryViewHolder holder, CategoryInfo info) {

        // The color must be in a format Color.parseColor accepts, or binding throws
        // IllegalArgumentException.
        holder.image.setImageDrawable(categoryIcons.a(info.getWord(), Color.parseColor(info.getColor())));
        holder.name.setText(info.getName());
        // A goods_num of 5 reads "共5个商品", meaning 5 goods in total.
        holder.content.setText("共" + info.getGoods_num() + "个商品");

    }

    @Override
    protected ProductSummaryViewHolder createHolder() {
        return new ProductSummaryViewHolder();
    }
}
