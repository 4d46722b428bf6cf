/*
 * Renders order revenue records by binding FundRevenueInfo fields into fund_revenue_item through
 * an OrderRecordViewHolder. The revenue status text picks one of three colour and background
 * styles by matching string resources. The order status text picks one of two colours, and an
 * empty finish time is shown as a placeholder.
 */
package com.garveto.freshbee.adapter;

import android.content.Context;
import android.view.View;

import cn.melvono.framework.adapter.BaseListAdapter;
import cn.melvono.framework.util.StringUtil;

import com.garveto.freshbee.R;
import com.garveto.freshbee.holder.OrderRecordViewHolder;
import com.garveto.freshbee.info.FundRevenueInfo;

import java.util.List;

public class FundRevenueAdapter extends BaseListAdapter<FundRevenueInfo, OrderRecordViewHolder> {

    public FundRevenueAdapter( Context context, List<FundRevenueInfo> datas) {
        super(context, R.layout.fund_revenue_item, datas);
    }

    @Override
    protected void bindItem(int position, OrderRecordViewHolder holder, FundRevenueInfo data) {
    }

    @Override
    protected void initHolder(int position, View view, OrderRecordViewHolder holder) {
        holder.bindViews(view);
    }

    @Override
    protected void afterBindItem(int position, OrderRecordViewHolder holder, FundRevenueInfo data) {
        holder.sn.setText(data.getOrder_no());
        holder.time.setText(data.getOrder_time());
        holder.revenue.setText(data.getOrder_price());

        holder.orderStatus.setText(data.getStr_revenue_status());
        // The status must equal the to_account, until_account or no_account resource text exactly.
        // A status that matches none of them keeps whatever colour and background the holder
        // already had.
        if(getContext().getResources().getString(R.string.to_account).equals(data.getStr_revenue_status())){
            holder.orderStatus.setTextColor(getContext().getResources().getColor(R.color.tab_text_select_color));
            holder.orderStatus.setBackgroundResource(R.drawable.shape_to_account);
        }else if(getContext().getResources().getString(R.string.until_account).equals(data.getStr_revenue_status())){
            holder.orderStatus.setTextColor(getContext().getResources().getColor(R.color.price_text_color));
            holder.orderStatus.setBackgroundResource(R.drawable.shape_until_account);
        }else if(getContext().getResources().getString(R.string.no_account).equals(data.getStr_revenue_status())){
            holder.orderStatus.setTextColor(getContext().getResources().getColor(R.color.lightGrey));
            holder.orderStatus.setBackgroundResource(R.drawable.shape_no_account);
        }
        // Only the exact hard-coded status literal gets the selected-tab colour. Every other
        // value, null included, gets the refuse colour, because equals is called on the literal.
        if("已完成".equals(data.getStr_status())){
            holder.status.setTextColor(getContext().getResources().getColor(R.color.tab_text_select_color));
        } else{
            holder.status.setTextColor(getContext().getResources().getColor(R.color.refuse_text_color));
        }
        holder.status.setText(data.getStr_status());
        // When StringUtil.isEmpty reports the finish time empty, "..." is shown instead of a blank
        // cell.
        if(StringUtil.isEmpty(data.getFinished_time())){
            holder.confirmTime.setText("...");
        }else{
            holder.confirmTime.setText(data.getFinished_time());
        }
    }

    @Override
    protected OrderRecordViewHolder createHolder() {
        return new OrderRecordViewHolder();
    }
}
