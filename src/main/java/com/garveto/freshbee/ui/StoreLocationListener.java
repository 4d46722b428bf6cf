/*
 * Receives a location fix for store switching. A usable fix stores latitude and longitude on the
 * activity and calls requestStoreList. A null fix, location type 167 or a latitude equal to
 * Double.MIN_VALUE instead re-enables the button and shows the location error.
 */
package com.garveto.freshbee.ui;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.garveto.freshbee.R;
import cn.melvono.framework.log.LogUtils;

class StoreLocationListener implements BDLocationListener {
	final StoreSwitchLocationActivity activity;
	StoreLocationListener(StoreSwitchLocationActivity activity){
		this.activity = activity;
	}
	@Override
	public void onReceiveLocation(BDLocation location) {

		if (location == null || location.getLocType() == 167) {
			
			activity.btnLocation.setEnabled(true);
			activity.btnLocation.setText(R.string.location_error);
			
		} else {
			LogUtils.logError(activity.className, location.getLatitude());
			LogUtils.logError(activity.className, location.getLongitude());
			// Double.MIN_VALUE is the smallest positive double. A latitude equal to it is treated
			// as no position.
			if (location.getLatitude() != Double.MIN_VALUE) {
				activity.latitude = location.getLatitude();
				activity.longitude = location.getLongitude();
				activity.requestStoreList();
			} else {
				activity.btnLocation.setText(R.string.location_error);
				activity.btnLocation.setEnabled(true);
			}
		}
		// The client is stopped after this fix whatever the outcome, so each start gives a single
		// lookup. The null check covers a client that was never set.
		if (activity.locationClient != null)
			activity.locationClient.stop();

		
	}
}
