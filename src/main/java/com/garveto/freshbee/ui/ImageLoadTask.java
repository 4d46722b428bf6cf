/*
 * AsyncTask that compresses the activity's chosen image in doInBackground, logs the compressed
 * path and passes it to uploadPortrait. It returns null.
 */
package com.garveto.freshbee.ui;

import android.os.AsyncTask;
import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.util.ImageUtils;

class ImageLoadTask extends AsyncTask<String, Void, String> {
	
	final AccountInfomationActivity activity;
	ImageLoadTask(AccountInfomationActivity activity){
		this.activity = activity;
	}
	@Override
	protected String doInBackground(String... params) {
		// The source path comes from activity.imagePath, not from the task's params.
		String compressedPath = ImageUtils.compressImage(
				activity.imagePath, 408, 800);
		LogUtils.logErrorMessage(activity.className, compressedPath);

		activity.uploadPortrait(compressedPath);
		return null;
	}
}
