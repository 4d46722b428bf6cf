/*
 * Opens the add-product screen for the current theme. It passes an OperationGoodsInfo with type 2,
 * the theme's name and id, and the goods already listed as its cache.
 */
package com.garveto.freshbee.ui.Store;

import android.content.Intent;
import android.view.View;

import com.garveto.freshbee.info.OperationGoodsInfo;
import com.garveto.freshbee.util.DialogHelper;

class OpenAddProductClickListener implements View.OnClickListener {

	final SpecialUpdateClickListener listener;

	OpenAddProductClickListener(SpecialUpdateClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		DialogHelper.dismissDialog();
		OperationGoodsInfo info = new OperationGoodsInfo();
		// Without an adapter the cache is left unset.
		if (listener.storeActivity.goodsAdapter != null)
			info.setCache(listener.storeActivity.goodsAdapter.getData());
		info.setType(2);
		info.setTitleName(listener.storeActivity.category.getName());
		info.setThemeId(listener.storeActivity.category.getId());
		Intent intent = new Intent(listener.storeActivity.activity,
				AddStoreProductActivity.class);
		intent.putExtra("object", info);
		// Started for a result with request code 0x1002, so the details activity is notified when
		// the add screen returns.
		listener.storeActivity.startActivityForResult(intent, 0x1002);
	}

}
