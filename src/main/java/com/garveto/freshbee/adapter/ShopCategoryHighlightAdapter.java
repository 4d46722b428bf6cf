/*
 * Uses the same row layout and count badge as ShopCategoryAdapter but with the colors swapped. The
 * selected row gets the province background color with a refuse-color line and text, and the other
 * rows get a white background. setSelectedPosition stores the index and refreshes the list, so
 * afterBindItem restyles each row against it.
 */
package com.garveto.freshbee.adapter;

import android.content.Context;
import android.view.View;

import cn.melvono.framework.adapter.BaseListAdapter;
import com.garveto.freshbee.R;
import com.garveto.freshbee.holder.CountedItemViewHolder;
import com.garveto.freshbee.info.ShopCategoryInfo;

import java.util.List;

public class ShopCategoryHighlightAdapter extends BaseListAdapter<ShopCategoryInfo, CountedItemViewHolder>{
	/**
	 * Index of the selected row, which is the first row by default.
	 */
	private int selectedPosition = 0;
	
	public ShopCategoryHighlightAdapter(Context context, List<ShopCategoryInfo> datas) {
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
		
		// Each branch sets the row, line and text colors, so a holder reused from a row in the
		// other state is fully restyled.
		if (position == selectedPosition) {
			holder.itemLayout.setBackgroundColor(getContext().getResources().getColor(R.color.province_background_color));
			holder.line.setBackgroundColor(getContext().getResources().getColor(R.color.refuse_text_color));
			holder.name.setTextColor(getContext().getResources().getColor(R.color.refuse_text_color));
		} else {
			holder.itemLayout.setBackgroundColor(getContext().getResources().getColor(R.color.white));
			holder.line.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
			holder.name.setTextColor(getContext().getResources().getColor(R.color.darkGrey));
		}
		
		// Shows the badge only for counts above zero, writing the number as text, so a count of 5
		// becomes "5".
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
