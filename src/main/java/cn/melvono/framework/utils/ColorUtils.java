package cn.melvono.framework.utils;

/**
 * Colour values as the server stores them.
 */
public class ColorUtils {

    /**
     * "#RRGGBB" in upper case, alpha left out: 0xFFFF7E55 gives "#FF7E55".
     */
    public static String toHexString(int color) {
        return String.format("#%06X", color & 0xFFFFFF);
    }
}
