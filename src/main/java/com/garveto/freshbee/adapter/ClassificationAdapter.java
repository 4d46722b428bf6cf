/*
 * Lists SubInfo names in classification_item rows and marks one row as selected. The selected
 * index lives in selectedPosition, and setSelectedPosition changes it and refreshes the list.
 * afterBindItem then compares each row's position with that index to choose the selected or the
 * normal background and text color.
 */
package com.garveto.freshbee.adapter;

import android.content.Context;
import android.view.View;

import cn.melvono.framework.adapter.BaseListAdapter;
import com.garveto.freshbee.R;
import com.garveto.freshbee.holder.NameTextViewHolder;
import com.garveto.freshbee.info.SubInfo;

import java.util.List;

public class ClassificationAdapter extends BaseListAdapter<SubInfo, NameTextViewHolder>{
	/**
	 * Index of the highlighted row, starting at the first row; a value outside the list highlights
	 * no row.
	 */
	private int selectedPosition = 0;
	
	public ClassificationAdapter(Context context, List<SubInfo> datas) {
		super(context, R.layout.classification_item, datas);
		this.selectedPosition = 0;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();
	}
	
	@Override
	protected void initHolder(int position, View view,
			NameTextViewHolder holder) {
		holder.bindViews(view);
	}

	@Override
	protected void bindItem(int position, NameTextViewHolder holder,
			SubInfo item) {
	}

	@Override
	protected void afterBindItem(int position, NameTextViewHolder holder,
			SubInfo item) {
		holder.name.setText(item.getName());
		
		// Both branches set the background and the color, so a holder reused from a row in the
		// other state is fully restyled.
		if (position == selectedPosition) {
			holder.name.setBackgroundResource(R.drawable.shape_store_category_list_select);
			holder.name.setTextColor(getContext().getResources().getColor(R.color.refuse_text_color));
		} else {
			holder.name.setBackgroundResource(R.drawable.shape_category_list_nomal);
			holder.name.setTextColor(getContext().getResources().getColor(R.color.midGrey));
		}
	}

	@Override
	protected NameTextViewHolder createHolder() {
		return new NameTextViewHolder();
	}
}
