/*
 * Keeps the second category wheel in step with the first: on any change it swaps in the sub-items
 * of the category now selected and moves back to the first row.
 */
package com.garveto.freshbee.util;

import android.content.Context;

import com.garveto.freshbee.adapter.WheelItemAdapter;
import com.garveto.freshbee.info.ShopCategoryInfo;
import com.wheel.widget.WheelView;

import java.util.ArrayList;

final class CascadeWheelListener implements com.wheel.widget.OnWheelChangedListener {
	final WheelView secondaryWheel;
	final Context context;
	final ArrayList categories;
	final WheelView primaryWheel;

	CascadeWheelListener(WheelView secondaryWheel, Context context, ArrayList categories, WheelView primaryWheel) {
		this.secondaryWheel = secondaryWheel;
		this.context = context;
		this.categories = categories;
		this.primaryWheel = primaryWheel;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		secondaryWheel.setViewAdapter(new WheelItemAdapter(context,
				((ShopCategoryInfo) categories.get(primaryWheel.getCurrentItem())).getSub()));
		// A new sub-list may be shorter than the old one, so the index is reset to stay in range.
		secondaryWheel.setCurrentItem(0);
	}
}
