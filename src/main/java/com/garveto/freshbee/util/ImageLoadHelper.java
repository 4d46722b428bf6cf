/*
 * Loads an image from a URL into an ImageView with Universal Image Loader, using
 * PlaceholderImageListener to show a placeholder while loading and on failure. ImageLoader must
 * have been initialized with a configuration before either method runs.
 */
package com.garveto.freshbee.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.garveto.freshbee.R;

public class ImageLoadHelper {
    public static void displayImage(String url, ImageView imageView){
        displayImageWithPlaceholder(url,imageView, R.mipmap.default_pic);
    }
    public static void displayImageWithPlaceholder(String url, ImageView imageView,int placeholderRes){
        // Built anew on each call; RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .build();
        ImageLoader.getInstance().displayImage(url,imageView, options,new PlaceholderImageListener(placeholderRes));
    }

}
