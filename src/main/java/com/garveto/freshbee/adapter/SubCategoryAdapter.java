/*
 * Lists subcategories as name labels and marks one as selected with a different background and
 * accent text. Unlike the province tabs, changing the selection here redraws the list at once.
 */
package com.garveto.freshbee.adapter;

import android.content.Context;
import android.view.View;

import cn.melvono.framework.adapter.BaseListAdapter;
import com.garveto.freshbee.R;
import com.garveto.freshbee.holder.NameTextViewHolder;
import com.garveto.freshbee.info.SubInfo;

import java.util.List;

public class SubCategoryAdapter extends BaseListAdapter<SubInfo, NameTextViewHolder> {

    /**
     * 子类选中的position
     */
    private int selectedPosition = 0;

    public SubCategoryAdapter(Context context, List<SubInfo> list) {
        super(context, R.layout.classification_item, list);
        selectedPosition = 0;
    }

    /**
     * 子类选中的position
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Because the refresh happens here, callers only need to set the index; the old and new
        // rows restyle when the list redraws.
        notifyDataSetChanged();
    }

    @Override
    protected void initHolder(int position, View convertView, NameTextViewHolder holder) {
        holder.bindViews(convertView);

    }

    @Override
    protected void bindItem(int position, NameTextViewHolder holder, SubInfo info) {

    }

    @Override
    protected void afterBindItem(int position, NameTextViewHolder holder, SubInfo info) {
        holder.name.setText(info.getName());
        // Selecting position 2 gives row 2 the select shape and accent color, while every other
        // row gets the normal shape and mid grey. A reused label therefore never keeps the
        // highlight.
        if (position == selectedPosition) {
            holder.name.setBackgroundResource(R.drawable.shape_category_list_select);
            holder.name.setTextColor(getContext().getResources().getColor(R.color.tab_text_select_color));
        } else {
            holder.name.setBackgroundResource(R.drawable.shape_category_list_nomal);
            holder.name.setTextColor(getContext().getResources().getColor(R.color.midGrey));
        }
    }

    @Override
    protected NameTextViewHolder createHolder() {
        return new NameTextViewHolder();
    }

}
