/*
 * Shows a list of ProvinceInfo entries as rows of the city_item layout, one name per row. It does
 * this through the BaseListAdapter hooks: createHolder makes a NameViewHolder, initHolder binds
 * its views to the row view, and afterBindItem writes the entry's name.
 */
package com.garveto.freshbee.adapter;

import android.content.Context;
import android.view.View;

import cn.melvono.framework.adapter.BaseListAdapter;
import com.garveto.freshbee.R;
import com.garveto.freshbee.holder.NameViewHolder;
import com.garveto.freshbee.info.ProvinceInfo;

import java.util.List;

public class CityAdapter extends BaseListAdapter<ProvinceInfo, NameViewHolder> {

    public CityAdapter(Context context, List<ProvinceInfo> list) {
        super(context, R.layout.city_item, list);
    }

    @Override
    protected void initHolder(int position, View convertView, NameViewHolder holder) {
        holder.bindViews(convertView);

    }

    @Override
    protected void bindItem(int position, NameViewHolder holder, ProvinceInfo info) {

    }

    @Override
    protected void afterBindItem(int position, NameViewHolder holder, ProvinceInfo info) {
        // The name is set on every bind, and bindItem above is left empty, so this line is the
        // only thing that fills the row.
        holder.name.setText(info.getName());
    }

    @Override
    protected NameViewHolder createHolder() {
        return new NameViewHolder();
    }
}
