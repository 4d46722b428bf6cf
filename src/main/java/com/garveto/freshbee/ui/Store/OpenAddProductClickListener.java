package com.garveto.freshbee.ui.Store;

import android.content.Intent;
import android.view.View;

import com.garveto.freshbee.info.OperationGoodsInfo;
import com.garveto.freshbee.util.DialogHelper;

/**
 * Bottom-sheet option that opens AddStoreProductActivity for the current category.
 */
class OpenAddProductClickListener implements View.OnClickListener {

	final SpecialUpdateClickListener owner;

	OpenAddProductClickListener(SpecialUpdateClickListener childInstance) {
		owner = childInstance;
	}

	@Override
	public void onClick(View v) {
		DialogHelper.dismissDialog();
		OperationGoodsInfo info = new OperationGoodsInfo();
		// The adapter can still be null here, so the cache is passed along only once a list
		// exists.
		if (owner.storeActivity.goodsAdapter != null)
			info.setCache(owner.storeActivity.goodsAdapter.getData());
		info.setType(2);
		info.setTitleName(owner.storeActivity.category.getName());
		info.setThemeId(owner.storeActivity.category.getId());
		Intent intent = new Intent(owner.storeActivity.activity,
				AddStoreProductActivity.class);
		intent.putExtra("object", info);
		// Request code 0x1002 sends the result back to the special details activity.
		owner.storeActivity.startActivityForResult(intent, 0x1002);
	}

}
