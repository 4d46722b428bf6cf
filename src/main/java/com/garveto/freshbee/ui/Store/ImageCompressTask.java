/*
 * Compresses the activity's imagePath in the background with the arguments 408 and 800, then
 * uploads the compressed file.
 */
package com.garveto.freshbee.ui.Store;

import android.os.AsyncTask;

import cn.melvono.framework.util.ImageUtils;

class ImageCompressTask extends AsyncTask<String, Void, String> {
	final AddCustomProductActivity activity;

	ImageCompressTask(AddCustomProductActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(String... params) {
		String filePath = ImageUtils
				.compress(activity.imagePath, 408, 800);
		activity.uploadImage(filePath);
		// Returns null, since the upload is started from the background step itself.
		return null;
	}

}
