/*
 * Lists HouseSearchInfo results in house_search_item through a LocationViewHolder, showing a name
 * and a location description in each row.
 */
package com.garveto.freshbee.adapter;

import android.content.Context;
import android.view.View;

import cn.melvono.framework.adapter.BaseListAdapter;

import com.garveto.freshbee.R;
import com.garveto.freshbee.holder.LocationViewHolder;
import com.garveto.freshbee.info.HouseSearchInfo;

import java.util.List;

public class HouseSearchAdapter extends BaseListAdapter<HouseSearchInfo, LocationViewHolder> {

    public HouseSearchAdapter( Context context, List<HouseSearchInfo> datas) {
        super(context, R.layout.house_search_item, datas);
    }

    /**
     * Left empty. Rows are filled only in afterBindItem.
     */
    @Override
    protected void bindItem(int position, LocationViewHolder holder, HouseSearchInfo data) {

    }

    @Override
    protected void initHolder(int position, View view, LocationViewHolder holder) {
        // Hands the row view to the holder, whose fields afterBindItem then writes into.
        holder.bindViews(view);
    }

    @Override
    protected void afterBindItem(int position, LocationViewHolder holder, HouseSearchInfo data) {
        // Both values are copied as plain text, and nothing is hidden or replaced when either one
        // is empty.
        holder.name.setText(data.getName());
        holder.location.setText(data.getLocation_desc());
    }

    @Override
    protected LocationViewHolder createHolder() {
        return new LocationViewHolder();
    }
}
