/*
 * Applies a status filter picked on the wheel: the label is shown, mapped to a status from 0 to 3,
 * and the goods reload.
 */
package com.garveto.freshbee.ui.Store;

import com.wheel.widget.OnTextSelectedListener;

class StoreStatusWheelListener implements OnTextSelectedListener {
	final AddStoreProductActivity activity;

	StoreStatusWheelListener(AddStoreProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextSelected(String text) {
		activity.statusButton.setText(text);
		if (text.equals("全部状态")) {
			activity.status = 0;
		} else if (text.equals("在架上")) {
			activity.status = 1;
		} else if (text.equals("已下架")) {
			activity.status = 2;
		} else if (text.equals("售罄")) {
			activity.status = 3;
		}
		// Offset goes back to 0 so the filtered list starts from its first page.
		activity.offset = 0;
		activity.loadGoods();
	}

}
