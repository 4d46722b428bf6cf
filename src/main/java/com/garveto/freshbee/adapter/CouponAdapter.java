/*
 * Renders each CouponInfo as a coupon row in the coupon_item layout, using a CouponViewHolder
 * whose views are bound in initHolder and filled in afterBindItem. The integer state sets both the
 * left background and the stamp image. Price, name, expiry, minimum spend and store restriction
 * are written as text.
 */
package com.garveto.freshbee.adapter;

import android.content.Context;
import android.view.View;

import cn.melvono.framework.adapter.BaseListAdapter;
import cn.melvono.framework.util.DateUtils;

import com.garveto.freshbee.R;
import com.garveto.freshbee.holder.CouponViewHolder;
import com.garveto.freshbee.info.CouponInfo;

import java.util.List;

public class CouponAdapter extends BaseListAdapter<CouponInfo, CouponViewHolder> {

    public CouponAdapter( Context context, List<CouponInfo> datas) {
        super(context, R.layout.coupon_item, datas);
    }

    @Override
    protected void bindItem(int position, CouponViewHolder holder, CouponInfo data) {
    }

    @Override
    protected void initHolder(int position, View view, CouponViewHolder holder) {
        holder.bindViews(view);
    }

    @Override
    protected void afterBindItem(int position, CouponViewHolder holder, CouponInfo data) {
        holder.price.setText(data.getPrice());
        holder.name.setText(data.getName());
        // Reset to visible before the switch, so that only state 1 ends up hidden even when the
        // holder last showed another coupon.
        holder.image.setVisibility(View.VISIBLE);
        // States 1 and 4 get the available background and every other state gets the unavailable
        // one. For example, state 4 pairs the available background with the closed-expired stamp.
        if (data.getState()!=1&&data.getState()!=4){
            holder.leftCoupon.setBackgroundResource(R.mipmap.coupon_unavailable_left_bg);
        }else{
            holder.leftCoupon.setBackgroundResource(R.mipmap.coupon_available_left_bg);
        }
        switch (data.getState()){
            case 1:
                holder.image.setVisibility(View.GONE);
                break;
            case 2:
                holder.image.setImageResource(R.mipmap.coupon_used);
                break;
            case 3:
                holder.image.setImageResource(R.mipmap.coupon_expired);
                break;
            case 4:
                holder.image.setImageResource(R.mipmap.coupon_closed_expired);
                break;
        }
        // The expire time is formatted by DateUtils.formatTimestamp and placed after a fixed
        // label, and the minimum price is appended into its sentence as is.
        holder.time.setText("过期时间："+DateUtils.formatTimestamp(data.getExpire_time()));
        holder.minPrice.setText("使用限制：满"+data.getMin_price()+"元可以用");
        holder.maxPrice.setText("店铺限制："+data.getStore_stint());
    }

    @Override
    protected CouponViewHolder createHolder() {
        return new CouponViewHolder();
    }
}
