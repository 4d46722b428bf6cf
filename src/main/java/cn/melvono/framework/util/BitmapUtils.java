package cn.melvono.framework.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap reading and encoding.
 */
public class BitmapUtils {

    /**
     * Encodes the bitmap as a JPEG of at most maxKb kilobytes, lowering the quality step by step
     * (down to 10) until it fits; e.g. a share thumbnail limited to 32 KB.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap, int maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxKb * 1024 && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }

    /**
     * Decodes a drawable or mipmap resource.
     */
    public static Bitmap readBitmap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }
}
