/*
 * Runs the product image upload off the main thread. It compresses the image at the activity's
 * imagePath and hands the resulting file path to uploadImage.
 */
package com.garveto.freshbee.ui.Store;

import android.os.AsyncTask;

import cn.melvono.framework.util.ImageUtils;

class ProductImageUploadTask extends AsyncTask<String, Void, String> {
    final StoreProductDetailsActivity storeProductDetailsActivity;

    ProductImageUploadTask(StoreProductDetailsActivity storeProductDetailsActivity) {
        this.storeProductDetailsActivity= storeProductDetailsActivity;
    }

    @Override
    protected String doInBackground(String... params) {
        String filePath = ImageUtils.compressImage(storeProductDetailsActivity.imagePath, 408, 800);
        // Both compression and the upload call run on the worker thread. The task returns null
        // because nothing runs after it finishes.
        storeProductDetailsActivity.uploadImage(filePath);
        return null;
    }
}
