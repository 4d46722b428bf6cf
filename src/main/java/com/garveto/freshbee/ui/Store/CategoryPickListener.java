package com.garveto.freshbee.ui.Store;

import com.wheel.widget.OnOptionSelectedListener;

/**
 * Stores the picked option's text as the category id and shows its title.
 */
class CategoryPickListener implements OnOptionSelectedListener {

	final AddCustomProductActivity owner;

	CategoryPickListener(AddCustomProductActivity childInstance) {
		owner = childInstance;
	}

	@Override
	public void onOptionSelected(String title, String text) {
		owner.categoryId = text;
		owner.categoryText.setText(title);
	}
}
