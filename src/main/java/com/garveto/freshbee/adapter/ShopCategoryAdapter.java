/*
 * Lists shop categories in shop_cateory_item rows with one selected row and a count badge for each
 * category. setSelectedPosition stores the index and refreshes the list. afterBindItem then
 * chooses the selected look (white row, select-color line and text) or the normal look, and shows
 * the count only when it is positive.
 */
package com.garveto.freshbee.adapter;

import android.content.Context;
import android.view.View;

import cn.melvono.framework.adapter.BaseListAdapter;
import com.garveto.freshbee.R;
import com.garveto.freshbee.holder.CountedItemViewHolder;
import com.garveto.freshbee.info.ShopCategoryInfo;

import java.util.List;

public class ShopCategoryAdapter extends BaseListAdapter<ShopCategoryInfo, CountedItemViewHolder>{
	/**
	 * Index of the selected row, which is the first row by default.
	 */
	private int selectedPosition = 0;
	
	public ShopCategoryAdapter(Context context, List<ShopCategoryInfo> datas) {
		super(context, R.layout.shop_cateory_item, datas);
		this.selectedPosition = 0;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();
	}
	
	@Override
	protected void initHolder(int position, View view,
			CountedItemViewHolder holder) {
		holder.bindViews(view);
	}

	@Override
	protected void bindItem(int position, CountedItemViewHolder holder,
			ShopCategoryInfo item) {
	}

	@Override
	protected void afterBindItem(int position, CountedItemViewHolder holder,
			ShopCategoryInfo item) {
		holder.name.setText(item.getName());
		
		// Each branch sets all three colors, so a holder reused from a row in the other state is
		// fully restyled.
		if (position == selectedPosition) {
			holder.itemLayout.setBackgroundColor(getContext().getResources().getColor(R.color.white));
			holder.line.setBackgroundColor(getContext().getResources().getColor(R.color.tab_text_select_color));
			holder.name.setTextColor(getContext().getResources().getColor(R.color.tab_text_select_color));
		} else {
			holder.itemLayout.setBackgroundColor(getContext().getResources().getColor(R.color.province_background_color));
			holder.line.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
			holder.name.setTextColor(getContext().getResources().getColor(R.color.darkGrey));
		}
		// A count of 0 or below hides the badge, while a count of 3, for example, shows the text
		// "3".
		if (item.getNum() > 0) {
			holder.count.setVisibility(View.VISIBLE);
	        holder.count.setText("" + item.getNum());
		} else {
			holder.count.setVisibility(View.GONE);
		}
	}

	@Override
	protected CountedItemViewHolder createHolder() {
		return new CountedItemViewHolder();
	}
}
