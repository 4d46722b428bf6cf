/*
 * Shows store goods in store_goods_item rows with image, name, spec, sale and purchase prices
 * styled by setPriceText, a sales and stock sentence styled by setStockText, and two state marks.
 * State "3" shows the sold view and state "2" shows the shelf image. The two checks are separate,
 * so any other state hides both marks.
 */
package com.garveto.freshbee.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import cn.melvono.framework.adapter.BaseListAdapter;
import com.garveto.freshbee.R;
import com.garveto.freshbee.holder.GoodsShelfViewHolder;
import com.garveto.freshbee.info.StoreGoodsInfo;
import com.garveto.freshbee.util.ImageLoadHelper;

import java.util.List;

public class StoreGoodsAdapter extends BaseListAdapter<StoreGoodsInfo, GoodsShelfViewHolder>{

	public StoreGoodsAdapter(Context context, List<StoreGoodsInfo> datas) {
		super(context, R.layout.store_goods_item, datas);
	}

	/**
	 * Keeps the first character of the formatted symbol string at normal size and enlarges the
	 * rest by 1.8 times.
	 */
	private void setPriceText(TextView priceText, String price) {
		SpannableString text = new SpannableString(getContext().getString(R.string.symbol, price));
		text.setSpan(new RelativeSizeSpan(1.8f), 1, getContext().getString(R.string.symbol, price).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		priceText.setText(text);
	}
	
	// Colors the sales count and the stock figure inside the fixed sentence
	private void setStockText(TextView contentText, String salesNum, String stock) {
		// The three leading characters put salesNum at index 3, and the five characters between
		// the two numbers put stock at salesNum.length() + 8. For example, salesNum "12" and stock
		// "40" color indices 3 to 4 and 10 to 11.
		SpannableString text = new SpannableString("总销量" + salesNum + "件，库存为" + stock + "件");
		text.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.midGrey)), 3, salesNum.length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		text.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.midGrey)), salesNum.length() + 8, salesNum.length() + 8 + stock.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		contentText.setText(text);
	}
	
	@Override
	protected void initHolder(int position, View view,
			GoodsShelfViewHolder holder) {
		holder.bindViews(view);
	}

	@Override
	protected void bindItem(int position, GoodsShelfViewHolder holder,
			StoreGoodsInfo item) {
	}

	@Override
	protected void afterBindItem(int position, GoodsShelfViewHolder holder,
			StoreGoodsInfo item) {
		ImageLoadHelper.displayImage(item.getPic(), holder.image);
		holder.name.setText(item.getGoods_name());
		holder.unit.setText(item.getSpec());
		setPriceText(holder.price, item.getPrice());
		setPriceText(holder.productPrice, item.getPurchase_price());
		setStockText(holder.content, item.getSales_num(), item.getStock());
		if ("3".equals(item.getState())) {
			holder.sold.setVisibility(View.VISIBLE);
		} else {
			holder.sold.setVisibility(View.GONE);
		}
		if ("2".equals(item.getState())) {
			holder.imageShelf.setVisibility(View.VISIBLE);
		} else {
			holder.imageShelf.setVisibility(View.GONE);
		}
	}

	@Override
	protected GoodsShelfViewHolder createHolder() {
		return new GoodsShelfViewHolder();
	}
}
