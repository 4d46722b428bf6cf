/*
 * Shows searched goods in search_item rows with picture, name, enlarged price, spec, a chosen
 * count and a sold-out mark. Each row's add and delete buttons get SearchAddClickListener and
 * SearchRemoveClickListener, which forward taps to the ResultCallback stored here, so the caller
 * owns the counting. clearCounts sets every item's count to zero and refreshes the list.
 */
package com.garveto.freshbee.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import cn.melvono.framework.adapter.BaseListAdapter;
import com.garveto.freshbee.R;
import com.garveto.freshbee.holder.SquareGoodsViewHolder;
import com.garveto.freshbee.info.GoodInfo;
import com.garveto.freshbee.listener.ResultCallback;
import com.garveto.freshbee.util.ImageLoadHelper;

import java.util.List;

public class SearchGoodsAdapter extends BaseListAdapter<GoodInfo, SquareGoodsViewHolder> {
	/**
	 * Package-private so that the two click listeners can read it when a button is tapped.
	 */
	ResultCallback listener;
	public SearchGoodsAdapter(Context context, List<GoodInfo> datas) {
		super(context, R.layout.search_item, datas);
	}

	/**
	 * Enlarges every character after the first of the formatted symbol string by 1.5 times; for
	 * example, a five-character result keeps index 0 at normal size and scales indices 1 to 4.
	 */
	private void setPriceText(TextView priceText, String price) {
		SpannableString text = new SpannableString(getContext().getResources().getString(R.string.symbol, price));
		text.setSpan(new RelativeSizeSpan(1.5f), 1, 
				getContext().getResources().getString(R.string.symbol, price).length(), 
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		priceText.setText(text);
	}
	
	@Override
	protected void initHolder(int position, View view,
			SquareGoodsViewHolder holder) {
		holder.bindViews(view);
	}

	@Override
	protected void bindItem(int position, SquareGoodsViewHolder holder,
			GoodInfo item) {

	}
	
	public void setListener(ResultCallback listener) {
		this.listener = listener;
	}
	
	@Override
	protected void afterBindItem(int position, final SquareGoodsViewHolder holder,
			final GoodInfo item) {
		ImageLoadHelper.displayImage(item.getPic(), holder.image);
		holder.name.setText(item.getGoods_name());
		setPriceText(holder.price, item.getPrice());
		holder.unit.setText(item.getSpec());
		// A count of zero or below hides the count and the delete button and shows the price; a
		// positive count shows them in place of the price.
		if (item.getNum() <= 0) {
			holder.deleteButton.setVisibility(View.GONE);
			holder.num.setVisibility(View.GONE);
			holder.price.setVisibility(View.VISIBLE);
		} else {
			holder.deleteButton.setVisibility(View.VISIBLE);
			holder.num.setVisibility(View.VISIBLE);
			holder.num.setText(String.valueOf(item.getNum()));
			holder.price.setVisibility(View.GONE);
		}
		// Buttons get handlers only when a callback is set, so setListener must be called before
		// the rows are bound.
		if (listener != null) {
			holder.addButton.setOnClickListener(new SearchAddClickListener(this, holder, item));
			holder.deleteButton.setOnClickListener(new SearchRemoveClickListener(this, holder, item));
		}
		// Only a stock value of exactly "0" shows the sold-out image.
		if ("0".equals(item.getStock())) {
			holder.soldImage.setVisibility(View.VISIBLE);
		} else {
			holder.soldImage.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected SquareGoodsViewHolder createHolder() {
		return new SquareGoodsViewHolder();
	}
	
	public void clearCounts() {
		List<GoodInfo> goods = getData();
		for (int i = 0; i < goods.size(); i++) {
			goods.get(i).setNum(0);
		}
		notifyDataSetChanged();
	}
}
