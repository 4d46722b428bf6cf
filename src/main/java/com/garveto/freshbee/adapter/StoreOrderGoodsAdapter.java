/*
 * Fills store_order_goods_item rows from order goods with name, price, quantity, spec and picture.
 * afterBindItem formats the price through the symbol string resource, puts a multiplication sign
 * in front of the quantity, and passes the picture source to ImageLoadHelper.
 */
package com.garveto.freshbee.adapter;

import android.content.Context;
import android.view.View;

import cn.melvono.framework.adapter.BaseListAdapter;
import com.garveto.freshbee.R;
import com.garveto.freshbee.holder.CartProductViewHolder;
import com.garveto.freshbee.info.OrderGoodsInfo;
import com.garveto.freshbee.util.ImageLoadHelper;

import java.util.List;

public class StoreOrderGoodsAdapter extends BaseListAdapter<OrderGoodsInfo, CartProductViewHolder>{
	public StoreOrderGoodsAdapter(Context context, List<OrderGoodsInfo> datas) {
		super(context, R.layout.store_order_goods_item, datas);
	}

	@Override
	protected void initHolder(int position, View view,
			CartProductViewHolder holder) {
		holder.bindViews(view);
	}

	@Override
	protected void bindItem(int position, CartProductViewHolder holder,
			OrderGoodsInfo item) {
	}

	@Override
	protected void afterBindItem(int position, CartProductViewHolder holder,
			OrderGoodsInfo item) {
		holder.name.setText(item.getName());
		holder.price.setText(getContext().getString(R.string.symbol, item.getPrice()));
		// String concatenation turns the count into text, so a count of 3 shows as ×3.
		holder.num.setText("×" + item.getNum());
		holder.unit.setText(item.getSpec());
		ImageLoadHelper.displayImage(item.getPics(), holder.image);
	}

	@Override
	protected CartProductViewHolder createHolder() {
		return new CartProductViewHolder();
	}
}
