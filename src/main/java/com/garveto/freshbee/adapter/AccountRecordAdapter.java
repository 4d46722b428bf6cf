/*
 * Fills the rows of an account-record list, one AccountRecordInfo per row. The holder binds its
 * views once, and each bind then attaches three order-count button listeners and copies seven text
 * values from the record.
 */
package com.garveto.freshbee.adapter;

import android.content.Context;
import android.view.View;

import cn.melvono.framework.adapter.BaseListAdapter;

import com.garveto.freshbee.R;
import com.garveto.freshbee.holder.RevenueStatsViewHolder;
import com.garveto.freshbee.info.AccountRecordInfo;

import java.util.List;

public class AccountRecordAdapter extends BaseListAdapter<AccountRecordInfo, RevenueStatsViewHolder> {

	public AccountRecordAdapter(Context context, List<AccountRecordInfo> list) {
        super(context, R.layout.account_record_item, list);
    }

    protected void initHolder(int position, View convertView, RevenueStatsViewHolder holder) {
        holder.bindViews(convertView);
    }

    /**
     * Each bind builds new listeners that hold this adapter and the row's own record, so a
     * recycled row never keeps the previous record's listeners.
     */
    protected void bindItem(int position, RevenueStatsViewHolder holder, final AccountRecordInfo object) {
        holder.revenueOrderButton.setOnClickListener(new FundsRevenueClickListener(this, object));
        
        holder.waitRevenueOrderButton.setOnClickListener(new WaitRevenueClickListener(this, object));
        
        holder.unRevenueOrderButton.setOnClickListener(new UnRevenueClickListener(this, object));
    }

    protected void afterBindItem(int position, RevenueStatsViewHolder holder, AccountRecordInfo object) {
        // Getter values go straight into the text views with no formatting, so any formatting must
        // already be in the record.
        holder.time.setText(object.getTime());
        holder.revenue.setText(object.getRevenue());
        holder.waitRevenue.setText(object.getWait_revenue());
        holder.unRevenue.setText(object.getUn_revenue());
        holder.revenueOrder.setText(object.getRevenue_order());
        holder.waitRevenueOrder.setText(object.getWait_revenue_order());
        holder.unRevenueOrder.setText(object.getUn_revenue_order());
    }

    @Override
    protected RevenueStatsViewHolder createHolder() {
        return new RevenueStatsViewHolder();
    }

}
