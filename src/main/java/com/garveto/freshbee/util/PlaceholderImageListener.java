/*
 * Puts the given placeholder resource on an ImageView when loading starts, when it fails and when
 * no bitmap comes back, and puts the loaded bitmap on success. Cancellation leaves the view
 * unchanged.
 */
package com.garveto.freshbee.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class PlaceholderImageListener implements ImageLoadingListener {
    /**
     * A resource id; ImageLoadHelper passes R.mipmap.default_pic unless its caller supplies
     * another.
     */
    final int placeholderRes;
    PlaceholderImageListener(int resId){
        placeholderRes = resId;
    }
    @Override
    public void onLoadingStarted(String imageUri, View view) {
        if(view instanceof ImageView) {
            ((ImageView)view).setImageResource(placeholderRes);
        }
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A null bitmap gets the placeholder, and a non-null one is set only when the view is an
        // ImageView.
        if (loadedImage == null) {
            ((ImageView)view).setImageResource(placeholderRes);
        } else if(view instanceof ImageView){
            ((ImageView) view).setImageBitmap(loadedImage);
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        if(view instanceof ImageView){
            ((ImageView) view).setImageResource(placeholderRes);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        //Do nothing
    }
}
