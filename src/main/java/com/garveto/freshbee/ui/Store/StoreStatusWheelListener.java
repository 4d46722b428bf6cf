package com.garveto.freshbee.ui.Store;

import com.wheel.widget.OnTextSelectedListener;

class StoreStatusWheelListener implements OnTextSelectedListener {
	final AddStoreProductActivity owner;

	StoreStatusWheelListener(AddStoreProductActivity childInstance) {
		owner = childInstance;
	}

	@Override
	public void onTextSelected(String text) {
		owner.statusButton.setText(text);
		// Each known label maps to a status from 0 to 3. An unknown label keeps the old one.
		if (text.equals("全部状态")) {
			owner.status = 0;
		} else if (text.equals("在架上")) {
			owner.status = 1;
		} else if (text.equals("已下架")) {
			owner.status = 2;
		} else if (text.equals("售罄")) {
			owner.status = 3;
		}
		// A new filter always restarts from the first page.
		owner.offset = 0;
		owner.loadGoods();
	}

}
