package cn.melvono.framework.log;

import android.os.Build;
import android.util.Log;

/**
 * Logging utilities.
 */
public class LogUtils {

    /**
     * V passes every level check, so filtering rests on isEnabled.
     */
    private static FLogLevel level = FLogLevel.V;

    /**
     * Logs an error message.
     *
     * @param tag     Log Tag
     * @param message Log Message
     */
    public static void logError(final String tag, final Object message) {
        // Logs to logcat and, except on an emulator, also to the file logger.
        if (isLevelEnabled(FLogLevel.E) && LogUtils.isEnabled()) {
            Log.e(tag, LogPrefix.get() + ":" + message);
            if (!isEmulator()) {
                FileLogger.getInstance().log(tag, LogPrefix.get() + ":" + message);
            }
        }
    }

    /**
     * Logs an error message.
     *
     * @param tag     Log Tag
     * @param message Log Message
     */
    public static void logErrorMessage(final String tag,
                                       final String message) {
        if (isLevelEnabled(FLogLevel.E) && LogUtils.isEnabled()) {
            Log.e(tag, LogPrefix.get() + ":" + message);
            if (!isEmulator()) {
                FileLogger.getInstance().log(tag, LogPrefix.get() + ":" + message);
            }
        }
    }

    /**
     * Logs an error message with its cause.
     *
     * @param tag     Log Tag
     * @param message Log Message
     * @param error   Error to be logged.
     */
    public static void logErrorWithCause(final String tag,
                                         final String message, final Throwable error) {
        if (isLevelEnabled(FLogLevel.E) && LogUtils.isEnabled()) {
            // The throwable goes to both logcat and the file, so its stack trace is kept.
            Log.e(tag, LogPrefix.get() + ":" + message, error);
            if (!isEmulator()) {
                FileLogger.getInstance().log(tag, LogPrefix.get() + ":" + message, error);
            }
        }
    }

    public static boolean isEnabled() {
        // While this returns false, none of the log methods write anything.
        return false;
    }

    protected static boolean isLevelEnabled(FLogLevel level) {
        return LogUtils.level.allows(level);
    }

    /**
     * 判断当前是否模拟器.
     *
     * @return true 当前是模拟器
     */
    public static boolean isEmulator() {
        // Emulator detection relies only on these two model names.
        return Build.MODEL.equals("sdk") || Build.MODEL.equals("google_sdk");
    }
}
