package com.garveto.freshbee.ui.Store;

import android.os.AsyncTask;

import cn.melvono.framework.util.ImageUtils;

/**
 * Compresses the chosen image with limits 408 and 800, then uploads it off the UI thread. It
 * always returns null.
 */
class ImageCompressTask extends AsyncTask<String, Void, String> {
	final AddCustomProductActivity owner;

	ImageCompressTask(AddCustomProductActivity childInstance) {
		owner = childInstance;
	}

	@Override
	protected String doInBackground(String... params) {
		String filePath = ImageUtils
				.compress(owner.imagePath, 408, 800);
		owner.uploadImage(filePath);
		return null;
	}

}
