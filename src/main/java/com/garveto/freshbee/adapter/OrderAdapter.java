/*
 * Builds a customer's order rows, each with a time, a one-line goods picture grid, a status, a
 * price and up to four action buttons. bindItem attaches listeners and resets the colour and
 * buttons, then afterBindItem fills the data and turns on what the status allows. Pay, evaluate
 * and detail taps open screens directly, while cancel and confirm taps go to the ResultCallback
 * set through setListener.
 */
package com.garveto.freshbee.adapter;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.melvono.framework.adapter.BaseListAdapter;

import com.garveto.freshbee.R;
import com.garveto.freshbee.holder.OrderListViewHolder;
import com.garveto.freshbee.info.OrderInfo;
import com.garveto.freshbee.listener.ResultCallback;

import java.util.List;

public class OrderAdapter extends BaseListAdapter<OrderInfo, OrderListViewHolder> {

    /**
     * Package-private so the cancel and confirm listeners can call it. It stays null until
     * setListener is called.
     */
    ResultCallback<OrderListViewHolder, OrderInfo> listener;

    public OrderAdapter(Context context, List<OrderInfo> list) {
        super(context, R.layout.order_item, list);
    }

    protected void initHolder(int position, View convertView, OrderListViewHolder holder) {
        holder.bindViews(convertView);
    }

    protected void bindItem(int position, OrderListViewHolder holder, OrderInfo object) {
        // Pay and evaluate work without the callback, so they are always attached. The row
        // position is stored for the evaluation screen.
        holder.payButton.setOnClickListener(new OrderPayClickListener(this, object));
        holder.evaluationButton.setOnClickListener(new OrderEvaluateClickListener(this, object, position));

        // Cancel and confirm need the callback, so rows bound before setListener have no handler
        // on those buttons.
        if (listener != null) {
            holder.cancelButton.setOnClickListener(new OrderCancelClickListener(this, holder, object));
            holder.receiptButton.setOnClickListener(new OrderConfirmClickListener(this, holder, object));
        }

        // The grid width is the goods count times the px118 dimension, truncated to int. For
        // example, four goods at 118 pixels each give 472.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (object.getGoods().size() * getContext().getResources().getDimension(
                R.dimen.px118)), android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.orderView.setLayoutParams(params); 
        holder.orderView.setColumnWidth((int) getContext().getResources().getDimension(R.dimen.px118)); 
        holder.orderView.setStretchMode(GridView.NO_STRETCH);
        // One column per goods item keeps the pictures in a single row that matches the width
        // above.
        holder.orderView.setNumColumns(object.getGoods().size()); 
        holder.orderView.setSelector(R.color.transparent); 
        // Tapping a goods picture and tapping the empty area both open OrderDetailsActivity for
        // the same order id.
        holder.orderView.setOnItemClickListener(new OrderGoodsItemClickListener(this, object));
        holder.emptyView.setOnClickListener(new OrderDetailClickListener(this, object));

        // Colour is reset and all buttons hidden here; afterBindItem re-enables only what the order's
        // status allows.
        holder.status.setTextColor(getContext().getResources().getColor(R.color.user_center_exit_button_text_color));
        holder.payButton.setVisibility(View.GONE);
        holder.cancelButton.setVisibility(View.GONE);
        holder.receiptButton.setVisibility(View.GONE);
        holder.evaluationButton.setVisibility(View.GONE);
    }

    public void setListener(ResultCallback<OrderListViewHolder, OrderInfo> listener) {
        this.listener = listener;
    }

    protected void afterBindItem(int position, OrderListViewHolder holder, OrderInfo object) {
        holder.time.setText(object.getAdd_time());
        // A new OrderPicAdapter is built on each bind for this order's goods list.
        holder.orderView.setAdapter(new OrderPicAdapter(getContext(), object.getGoods()));
        holder.status.setText(object.getStatus_desc());
        // The amount is formatted through the R.string.symbol resource.
        holder.price.setText(getContext().getString(R.string.symbol, object.getAmount()));

        // Status 1 shows pay and cancel, status 2 only highlights the status text, status 4 shows
        // confirm, and status 6 highlights the text and can show evaluate. For example, status 6
        // with is_comment "1" ends with the text highlighted and no button visible.
        switch (object.getStatus()) {
            
            case 1:
                holder.payButton.setVisibility(View.VISIBLE);
                holder.cancelButton.setVisibility(View.VISIBLE);
                break;
                
            case 2:
                holder.status.setTextColor(getContext().getResources().getColor(R.color.tab_text_select_color));
                break;
                
            case 4:
                holder.receiptButton.setVisibility(View.VISIBLE);
                break;
                
            case 6:
                holder.status.setTextColor(getContext().getResources().getColor(R.color.tab_text_select_color));
                // Evaluation is offered only while is_comment is exactly "0", so null or any other
                // value hides the button.
                if("0".equals(object.getIs_comment())){
                    holder.evaluationButton.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected OrderListViewHolder createHolder() {
        return new OrderListViewHolder();
    }
}
