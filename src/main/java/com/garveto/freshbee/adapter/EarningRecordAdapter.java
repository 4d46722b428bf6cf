/*
 * Shows EarningRecordInfo rows in earning_record_item through a ProfitViewHolder, copying four
 * text values into each row in afterBindItem.
 */
package com.garveto.freshbee.adapter;

import android.content.Context;
import android.view.View;

import cn.melvono.framework.adapter.BaseListAdapter;

import com.garveto.freshbee.R;
import com.garveto.freshbee.holder.ProfitViewHolder;
import com.garveto.freshbee.info.EarningRecordInfo;

import java.util.List;

public class EarningRecordAdapter extends BaseListAdapter<EarningRecordInfo, ProfitViewHolder> {

    public EarningRecordAdapter( Context context, List<EarningRecordInfo> datas) {
        super(context, R.layout.earning_record_item, datas);
    }

    @Override
    protected void bindItem(int position, ProfitViewHolder holder, EarningRecordInfo data) {
    }

    @Override
    protected void initHolder(int position, View view, ProfitViewHolder holder) {
        holder.bindViews(view);
    }

    @Override
    protected void afterBindItem(int position, ProfitViewHolder holder, EarningRecordInfo data) {
        // Views and fields do not match by name: price goes into the original view and cost into
        // the price view. Date and profit go into their own views.
        holder.time.setText(data.getDate());
        holder.original.setText(data.getPrice());
        holder.price.setText(data.getCost());
        holder.profit.setText(data.getProfit());
    }

    @Override
    protected ProfitViewHolder createHolder() {
        return new ProfitViewHolder();
    }
}
