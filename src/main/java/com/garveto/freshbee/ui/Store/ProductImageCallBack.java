/*
 * Handles the reply to a product image upload. The progress bar is hidden in every case. On
 * success the reply is parsed as UploadInfo through ProductImageTypeToken, its src_url is stored
 * in the activity's picUrl and that image is shown in productImage. A refused reply shows the
 * server error, and a transport failure only hides the bar.
 */
package com.garveto.freshbee.ui.Store;

import android.view.View;

import cn.melvono.framework.log.LogUtils;
import cn.melvono.framework.modle.ApiResponse;
import cn.melvono.framework.util.GsonUtils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.garveto.freshbee.info.UploadInfo;
import com.garveto.freshbee.util.ImageLoadHelper;

class ProductImageCallBack extends RequestCallBack<String> {
    final StoreProductDetailsActivity storeProductDetailsActivity;

    ProductImageCallBack(StoreProductDetailsActivity storeProductDetailsActivity) {
        this.storeProductDetailsActivity= storeProductDetailsActivity;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils.logErrorMessage(storeProductDetailsActivity.className, responseInfo.result);
        // The bar is hidden before the result is checked, so it goes away on success and on
        // refusal alike.
        storeProductDetailsActivity.progressBar.setVisibility(View.GONE);
        if (storeProductDetailsActivity.isSuccess(responseInfo.result)) {
            ApiResponse<UploadInfo> apiResponse= GsonUtils.parseTyped(responseInfo.result,new ProductImageTypeToken(this));
            // picUrl changes only on success, so a refused upload keeps the image set before it.
            storeProductDetailsActivity.picUrl = apiResponse.getData().getSrc_url();
            ImageLoadHelper.displayImage(storeProductDetailsActivity.picUrl, storeProductDetailsActivity.productImage);
        } else {
            storeProductDetailsActivity.showError(responseInfo.result);
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        storeProductDetailsActivity.progressBar.setVisibility(View.GONE);
    }
}
