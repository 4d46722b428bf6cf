package cn.melvono.framework.log;

import android.content.Context;
import android.os.HandlerThread;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Appends log entries to a file in the app's files dir. Entries are written one by one on the
 * logger's own HandlerThread through {@link LogHandler}; a file grown past MAX_SIZE is moved to
 * "log.txt.old" and a fresh one opened.
 */
public class FileLogger {

    private static final long MAX_SIZE = 1024 * 1024;

    private static FileLogger instance;

    /**
     * Open on the log file once {@link #init(Context)} has run; null before.
     */
    Writer writer;

    private final LogHandler handler;

    private File file;

    /**
     * Set while a reopen request is queued, so only one is sent.
     */
    private boolean reopening;

    private FileLogger() {
        HandlerThread thread = new HandlerThread("FileLogger");
        thread.start();
        handler = new LogHandler(this, thread.getLooper());
    }

    public static synchronized FileLogger getInstance() {
        if (instance == null) {
            instance = new FileLogger();
        }
        return instance;
    }

    /**
     * Opens the log file, files/log.txt of the app, on the logger thread.
     */
    public void init(Context context) {
        file = new File(context.getFilesDir(), "log.txt");
        reopening = true;
        handler.sendEmptyMessage(1);
    }

    public void log(String tag, String message) {
        log(tag, message, null);
    }

    public void log(String tag, String message, Throwable throwable) {
        LogEntry entry = new LogEntry('E', tag, null, Thread.currentThread().getName(),
                message, throwable);
        handler.obtainMessage(0, entry).sendToTarget();
    }

    /**
     * Closes the writer and opens the file again for appending, first moving it aside when it has
     * grown past MAX_SIZE. Runs on the logger thread.
     */
    void reopen() throws IOException {
        if (writer != null) {
            writer.close();
            writer = null;
        }
        if (file.length() > MAX_SIZE) {
            file.renameTo(new File(file.getPath() + ".old"));
        }
        writer = new BufferedWriter(new FileWriter(file, true));
    }

    /**
     * After each write: asks for a reopen once the file is past MAX_SIZE.
     */
    void onWritten() {
        if (!reopening && file != null && file.length() > MAX_SIZE) {
            reopening = true;
            handler.sendEmptyMessage(1);
        }
    }

    void onReopened() {
        reopening = false;
    }
}
