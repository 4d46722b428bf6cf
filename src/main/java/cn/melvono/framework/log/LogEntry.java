/*
 * Captures one log record and renders it as text for a log file: creation time, level character,
 * tag, module, thread name, message and an optional throwable. toText writes a header first, then
 * the message and a newline, then the throwable's stack trace with its whole cause chain. In the
 * message and trace, semicolons and commas become hyphens and double quotes become single quotes.
 */
package cn.melvono.framework.log;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A log entry.
 */
class LogEntry {

    /**
     * Shared by all entries and created the first time any entry builds its header.
     */
    private static SimpleDateFormat dateFormat;
    /**
     * Taken when the entry is constructed, not when it is written, so an entry that waits in a
     * queue still shows its creation time.
     */
    private final long timestamp = System.currentTimeMillis();
    private final char level;
    private final String tag;
    private final String module;
    private final String thread;
    private final String message;
    private final Throwable throwable;
    /**
     * Caches the formatted time so repeated toText calls on the same entry format it only once.
     */
    private String formattedTime;

    LogEntry(final char level, final String tag, final String module,
             final String thread, final String message, final Throwable throwable) {
        this.level = level;
        this.tag = tag;
        this.module = module;
        this.thread = thread;
        this.message = message;
        this.throwable = throwable;
        // A null message is only reported to the system log; toText then writes the header
        // followed directly by the newline.
        if (message == null) {
            Log.e("FileLogger", "No message");
        }
    }

    /**
     * Append the log entry header.
     *
     * @param builder The string builder to append to.
     */
    private void appendHeader(final StringBuilder builder) {
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS",
                    Locale.getDefault());
        }
        if (formattedTime == null && dateFormat != null) {
            formattedTime = dateFormat.format(new Date(timestamp));
        }
        builder.append(formattedTime.toString());

        // The header has the shape time[pid|thread][level][module|tag], and a null thread, module
        // or tag leaves its slot empty.
        builder.append("[" + android.os.Process.myPid() + "|");
        if (this.thread != null) {
            builder.append(this.thread);
        }
        builder.append(']');

        builder.append("[" + level + "]");

        builder.append('[');
        if (module != null) {
            builder.append(module);
        }
        builder.append('|');
        if (tag != null) {
            builder.append(tag);
        }
        builder.append(']');
    }

    /**
     * Append a throwable.
     *
     * @param builder   The string builder to append to.
     * @param throwable A throwable to append.
     */
    private void appendThrowable(final StringBuilder builder,
                                 final Throwable throwable) {
        if (throwable != null) {
            final StringBuilder throwBuilder = new StringBuilder();
            throwBuilder.append(throwable.getClass());
            throwBuilder.append(": ");
            throwBuilder.append(throwable.getMessage());
            throwBuilder.append('\n');

            for (final StackTraceElement stack : throwable
                    .getStackTrace()) {
                // Each frame is written as " at class|method(file:line)" on its own line.
                throwBuilder.append(" at ");
                throwBuilder.append(stack.getClassName());
                throwBuilder.append('|');
                throwBuilder.append(stack.getMethodName());
                throwBuilder.append('(');
                throwBuilder.append(stack.getFileName());
                throwBuilder.append(':');
                throwBuilder.append(stack.getLineNumber());
                throwBuilder.append(')');
                throwBuilder.append('\n');
            }

            // The recursion puts the cause's trace into throwBuilder before the replacement below,
            // so the whole chain ends up in one block; it stops when getCause returns null.
            appendThrowable(throwBuilder, throwable.getCause());
            builder.append(throwBuilder.toString().replace(';', '-')
                    .replace(',', '-').replace('"', '\''));
        }
    }

    public CharSequence toText() {
        final StringBuilder builder = new StringBuilder();

        appendHeader(builder);

        if (message != null) {
            // The same character replacement is applied to the message as to the stack trace.
            builder.append(message.replace(';', '-').replace(',', '-').replace(
                    '"', '\''));
        }
        builder.append('\n');

        if (throwable != null) {
            appendThrowable(builder, throwable);
            // A trace is followed by an extra blank line, which separates this entry from the next
            // one.
            builder.append('\n');
        }

        return builder.toString();
    }
}
