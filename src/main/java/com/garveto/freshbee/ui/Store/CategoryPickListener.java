/*
 * Stores a picked category: the option's text becomes categoryId and its title becomes the visible
 * label.
 */
package com.garveto.freshbee.ui.Store;

import com.wheel.widget.OnOptionSelectedListener;

class CategoryPickListener implements OnOptionSelectedListener {

	final AddCustomProductActivity activity;

	CategoryPickListener(AddCustomProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOptionSelected(String title, String text) {
		activity.categoryId = text;
		activity.categoryText.setText(title);
	}
}
