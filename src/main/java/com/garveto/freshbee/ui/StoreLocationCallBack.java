/*
 * Fills the nearby-store list page by page. The offset moves in steps of 20. Offset 0 builds a new
 * LocationAdapter and stores the server total in totalCount; a later offset appends rows. A
 * failure at a later offset steps the offset back, for example from 40 to 20, so that with 40 rows
 * shown the next scroll asks for offset 40 again. The location button is relabelled with the
 * outcome.
 */
package com.garveto.freshbee.ui;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.R;
import com.garveto.freshbee.adapter.LocationAdapter;
import com.garveto.freshbee.info.LocationInfo;
import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

import java.util.List;

class StoreLocationCallBack extends RequestCallBack<String> {
	final StoreSwitchLocationActivity activity;
	StoreLocationCallBack(StoreSwitchLocationActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onFailure(HttpException error, String msg) {
		// The button is re-enabled here as well, because onSuccess is not called when the request
		// fails.
		activity.btnLocation.setEnabled(true);
		activity.btnLocation.setText(R.string.location_error);
		// A later page that failed is asked for again at the next scroll.
		if (activity.offset > 0) {
			activity.offset -= 20;
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> info) {
		LogUtils.logErrorMessage(activity.className, info.result);
		if (activity.isSuccess(info.result)) {
			ApiResponse<List<LocationInfo>> response = GsonUtils
					.parseTyped(info.result, new LocationListTypeToken(this));
			// An empty page shows the location error but keeps any rows already shown, and the
			// offset is left unchanged.
			if (response.getData().size() > 0) {
				if (activity.offset == 0) {
					// totalCount stores the server total, which StoreSwitchScrollListener compares with
					// the rows shown.
					activity.totalCount = response.getCount();
					LocationAdapter adapter = new LocationAdapter(
							activity.activity, response.getData());
					activity.lvLocation.setAdapter(adapter);
					activity.btnLocation.setText(R.string.location_result);
				} else {
					((LocationAdapter) (activity.lvLocation.getAdapter()))
							.addAll(response.getData());
				}
			} else {
				// No stores came back, so the location counts as failed.
				activity.btnLocation.setText(R.string.location_error);
			}
		} else {
			activity.btnLocation.setText(R.string.location_error);
			activity.showError(info.result);
			// A refused later page is asked for again at the next scroll.
			if (activity.offset > 0) {
				activity.offset -= 20;
			}
		}
		// Re-enabled for every body received, so the user can start another lookup.
		activity.btnLocation.setEnabled(true);
	}
}
