/*
 * Lists locations as display-only rows, each showing a name and a distance from a LocationInfo. It
 * attaches no click handling.
 */
package com.garveto.freshbee.adapter;

import android.content.Context;
import android.view.View;

import cn.melvono.framework.adapter.BaseListAdapter;

import com.garveto.freshbee.R;
import com.garveto.freshbee.holder.DistanceViewHolder;
import com.garveto.freshbee.info.LocationInfo;

import java.util.List;

public class LocationAdapter extends BaseListAdapter<LocationInfo, DistanceViewHolder> {

	public LocationAdapter(Context context, List<LocationInfo> list) {
        super(context, R.layout.location_item, list);
    }

    protected void initHolder(int position, View convertView, DistanceViewHolder holder) {
        holder.bindViews(convertView);
    }

    /**
     * Left empty because location rows have no buttons or listeners to wire.
     */
    protected void bindItem(int position, DistanceViewHolder holder, final LocationInfo object) {
        
    }

    protected void afterBindItem(int position, DistanceViewHolder holder, LocationInfo object) {
        holder.name.setText(object.getName());
        // The distance is shown exactly as the record returns it, with no units or formatting
        // added here.
        holder.distance.setText(object.getDistance());
    }

    @Override
    protected DistanceViewHolder createHolder() {
        return new DistanceViewHolder();
    }

}
