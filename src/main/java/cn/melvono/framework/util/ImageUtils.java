package cn.melvono.framework.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Image loading and shrinking for display and upload.
 */
public class ImageUtils {

    /**
     * Decodes the picture at srcPath scaled down by a power of two while it stays at least
     * reqWidth x reqHeight, and writes it as a JPEG (quality 80) to a new temporary file.
     *
     * @return the path of the written file, or srcPath when the file cannot be decoded or written
     */
    public static String compress(String srcPath, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= reqWidth
                && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return srcPath;
        }
        try {
            File out = File.createTempFile("compress_", ".jpg");
            OutputStream stream = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            } finally {
                stream.close();
            }
            return out.getAbsolutePath();
        } catch (IOException e) {
            return srcPath;
        } finally {
            bitmap.recycle();
        }
    }

    /**
     * Same as {@link #compress(String, int, int)}.
     */
    public static String compressImage(String srcPath, int reqWidth, int reqHeight) {
        return compress(srcPath, reqWidth, reqHeight);
    }

    /**
     * Decodes a drawable or mipmap resource in RGB_565, half the memory of ARGB_8888, for large
     * opaque pictures such as the splash image.
     */
    public static Bitmap loadBitmap(Context context, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeResource(context.getResources(), resId, options);
    }
}
