/*
 * On click, shows the layout_special_update bottom dialog; its two actions open the add-product
 * screen or the treatment project screen.
 */
package com.garveto.freshbee.ui.Store;

import android.view.View;

import cn.melvono.framework.view.ViewClickListener;

import com.garveto.freshbee.R;
import com.garveto.freshbee.util.DialogHelper;

class SpecialUpdateClickListener extends ViewClickListener {
	
	final StoreSpecialDetailsActivity storeActivity;

	SpecialUpdateClickListener(StoreSpecialDetailsActivity storeActivity, int id) {
		super(id);
		this.storeActivity = storeActivity;
	}

	@Override
	public void onViewClick(View v) {
		// Both listeners receive this instance and reach the details activity through
		// storeActivity.
		DialogHelper.showBottomDialog(storeActivity.activity, R.layout.layout_special_update, new OpenAddProductClickListener(this),
				new OpenTreatmentProjectClickListener(this));
	}

}
