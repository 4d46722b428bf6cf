/*
 * Closes the category dialog, then reports the selection as "category-sub" name text plus the
 * selected sub-item's id.
 */
package com.garveto.freshbee.util;

import android.view.View;
import android.view.View.OnClickListener;

import com.garveto.freshbee.info.ShopCategoryInfo;
import com.wheel.widget.WheelView;

import java.util.ArrayList;

final class CategoryConfirmListener implements OnClickListener {
	final com.wheel.widget.OnWheelPairResultListener listener;
	final ArrayList categories;
	final WheelView primaryWheel;
	final WheelView secondaryWheel;

	CategoryConfirmListener(com.wheel.widget.OnWheelPairResultListener listener, ArrayList categories, WheelView primaryWheel,
			WheelView secondaryWheel) {
		this.listener = listener;
		this.categories = categories;
		this.primaryWheel = primaryWheel;
		this.secondaryWheel = secondaryWheel;
	}

	@Override
	public void onClick(View v) {
		// Dismissing first leaves the wheels usable here, since they are held in fields.
		DialogHelper.dismissDialog();

		// E.g. category "Fruit" selected with its sub-item "Apple" gives onResult("Fruit-Apple",
		// Apple's id); both lookups use the wheels' current positions.
		listener.onResult(((ShopCategoryInfo) categories.get(primaryWheel.getCurrentItem())).getName() + "-"
				+ ((ShopCategoryInfo) categories.get(primaryWheel.getCurrentItem())).getSub().get(
						secondaryWheel.getCurrentItem()).getName(), (((ShopCategoryInfo) categories
				.get(primaryWheel.getCurrentItem())).getSub().get(secondaryWheel.getCurrentItem()).getId()));
	}
}
