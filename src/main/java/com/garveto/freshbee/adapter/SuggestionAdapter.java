/*
 * Lists submitted product suggestions, each showing its text and creation time. The framework's
 * DateUtils.formatTimestamp turns the time into display text. Every view is set in afterBindItem,
 * while bindItem stays empty.
 */
package com.garveto.freshbee.adapter;

import android.content.Context;
import android.view.View;

import cn.melvono.framework.adapter.BaseListAdapter;
import cn.melvono.framework.util.DateUtils;
import com.garveto.freshbee.R;
import com.garveto.freshbee.holder.NameTimeViewHolder;
import com.garveto.freshbee.info.CommoditySuggestionInfo;

import java.util.List;

public class SuggestionAdapter extends BaseListAdapter<CommoditySuggestionInfo, NameTimeViewHolder> {

    public SuggestionAdapter(Context context, List<CommoditySuggestionInfo> list) {
        super(context, R.layout.commodity_suggestion_item, list);
    }

    @Override
    protected void initHolder(int position, View convertView, NameTimeViewHolder holder) {
        holder.bindViews(convertView);

    }

    @Override
    protected void bindItem(int position, NameTimeViewHolder holder, CommoditySuggestionInfo info) {

    }

    @Override
    protected void afterBindItem(int position, NameTimeViewHolder holder, CommoditySuggestionInfo info) {

        holder.name.setText(info.getContent());
        // create_time is passed without conversion, so the formatter receives whatever unit the
        // info object holds.
        holder.time.setText(DateUtils.formatTimestamp(info.getCreate_time()));

    }

    @Override
    protected NameTimeViewHolder createHolder() {
        return new NameTimeViewHolder();
    }
}
