package cn.melvono.framework.log;

/**
 * Names the code that logs, for the start of each message.
 */
class LogPrefix {

    /**
     * "Class.method(File:line)" of the first caller outside this log package, e.g.
     * "LoginActivity.login(LoginActivity.java:120)"; "" if there is none.
     */
    static String get() {
        for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
            String className = element.getClassName();
            if (className.startsWith("cn.melvono.framework.log.")
                    || className.startsWith("java.lang.Thread")
                    || className.startsWith("dalvik.")) {
                continue;
            }
            return className.substring(className.lastIndexOf('.') + 1) + "."
                    + element.getMethodName() + "(" + element.getFileName() + ":"
                    + element.getLineNumber() + ")";
        }
        return "";
    }
}
