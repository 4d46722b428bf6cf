package cn.melvono.framework.util;

import java.util.regex.Pattern;

/**
 * String checks used by the screens' forms and search boxes.
 */
public class StringUtil {

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /**
     * True for null, "" or whitespace only.
     */
    public static boolean isBlank(String value) {
        return value == null || value.trim().length() == 0;
    }

    public static boolean isMobileNumber(String value) {
        return value != null && MOBILE.matcher(value).matches();
    }

    /**
     * The text with every markup tag removed, e.g. "<p>fresh</p>" gives "fresh".
     */
    public static String stripHtml(String html) {
        return html.replaceAll("<[^>]*>", "");
    }
}
