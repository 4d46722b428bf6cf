/*
 * Renders a list of areas as tabs and highlights the one at selectedPosition. The first entry is
 * selected on creation. Changing the selection through setSelectedPosition redraws nothing until
 * the caller refreshes the adapter.
 */
package com.garveto.freshbee.adapter;

import android.content.Context;
import android.view.View;

import cn.melvono.framework.adapter.BaseListAdapter;
import com.garveto.freshbee.R;
import com.garveto.freshbee.holder.DividedItemViewHolder;
import com.garveto.freshbee.info.AreasInfo;

import java.util.List;

public class ProvinceTabAdapter extends BaseListAdapter<AreasInfo, DividedItemViewHolder> {
    private int selectedPosition = 0;

    public ProvinceTabAdapter(Context context, List<AreasInfo> list) {
        super(context, R.layout.province_item, list);
        setSelectedPosition(0);
    }


    /**
     * Only stores the index, so call notifyDataSetChanged afterwards to restyle the rows. An index
     * outside the list, such as -1, leaves every row unhighlighted.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected void initHolder(int position, View convertView, DividedItemViewHolder holder) {
        holder.bindViews(convertView);
    }

    @Override
    protected void bindItem(int position, DividedItemViewHolder holder, AreasInfo info) {

    }

    @Override
    protected void afterBindItem(int position, DividedItemViewHolder holder, AreasInfo info) {
        holder.name.setText(info.getName());
        // The selected tab gets a white background, an accent line and accent text. Every other
        // tab gets the province background, a transparent line and dark grey text. All three views
        // are set in both branches, so reused rows lose any old highlight.
        if (position == selectedPosition) {
            holder.itemLayout.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            holder.line.setBackgroundColor(getContext().getResources().getColor(R.color.tab_text_select_color));
            holder.name.setTextColor(getContext().getResources().getColor(R.color.tab_text_select_color));
        } else {
            holder.itemLayout.setBackgroundColor(getContext().getResources().getColor(R.color.province_background_color));
            holder.line.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
            holder.name.setTextColor(getContext().getResources().getColor(R.color.darkGrey));
        }

    }

    @Override
    protected DividedItemViewHolder createHolder() {
        return new DividedItemViewHolder();
    }
}
