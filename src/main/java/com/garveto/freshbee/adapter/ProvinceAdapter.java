/*
 * Lists ProvinceInfo names in province_item rows with one row marked as selected. afterBindItem
 * compares each row's position with selectedPosition and then sets the row background, the divider
 * line color and the name color, using either the selected look or the normal look.
 */
package com.garveto.freshbee.adapter;

import android.content.Context;
import android.view.View;

import cn.melvono.framework.adapter.BaseListAdapter;
import com.garveto.freshbee.R;
import com.garveto.freshbee.holder.DividedItemViewHolder;
import com.garveto.freshbee.info.ProvinceInfo;

import java.util.List;

public class ProvinceAdapter extends BaseListAdapter<ProvinceInfo, DividedItemViewHolder>{
	/**
	 * Index of the highlighted row, starting at the first row; a value outside the list highlights
	 * no row.
	 */
	private int selectedPosition = 0;
	
	public ProvinceAdapter(Context context, List<ProvinceInfo> datas) {
		super(context, R.layout.province_item, datas);
		selectedPosition = 0;
	}

	/**
	 * Only stores the index and does not refresh the list, so rows show the change when they are
	 * next bound, and callers must trigger the refresh themselves.
	 */
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}
	
	@Override
	protected void initHolder(int position, View view,
			DividedItemViewHolder holder) {
		holder.bindViews(view);
	}

	@Override
	protected void bindItem(int position, DividedItemViewHolder holder,
			ProvinceInfo item) {
	}

	@Override
	protected void afterBindItem(int position, DividedItemViewHolder holder,
			ProvinceInfo item) {
		holder.name.setText(item.getName());
		if (position == selectedPosition) {
			holder.itemLayout.setBackgroundColor(getContext().getResources().getColor(R.color.white));
			holder.line.setBackgroundColor(getContext().getResources().getColor(R.color.tab_text_select_color));
			holder.name.setTextColor(getContext().getResources().getColor(R.color.tab_text_select_color));
		} else {
			holder.itemLayout.setBackgroundColor(getContext().getResources().getColor(R.color.province_background_color));
			holder.line.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
			holder.name.setTextColor(getContext().getResources().getColor(R.color.darkGrey));
		}
	}

	@Override
	protected DividedItemViewHolder createHolder() {
		return new DividedItemViewHolder();
	}
}
