/*
 * Handles two message codes for FileLogger on the thread of the given Looper. Code 0 appends the
 * LogEntry in obj to the logger's writer and flushes it. Code 1 reopens the logger. In each case
 * the logger's matching callback runs afterwards, even if an IOException was thrown.
 */
package cn.melvono.framework.log;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.io.IOException;

/**
 * Handles write and reopen requests for the file logger.
 */
class LogHandler extends Handler {
    final FileLogger logger;

    LogHandler(final FileLogger logger, final Looper looper) {
        super(looper);
        this.logger = logger;
    }

    @Override
    public void handleMessage(final Message message) {
        switch (message.what) {
            case 0:
                try {
                    // For code 0, obj must hold a LogEntry; the catch below handles only
                    // IOException, not a failed cast.
                    final LogEntry entry = (LogEntry) message.obj;
                    if (logger.writer == null) {
                        Log.e("FileLogger", "no writer");
                    } else {
                        logger.writer.append(entry.toText());
                        // Flushing after each entry pushes it through any buffering in the writer
                        // at once.
                        logger.writer.flush();
                    }
                } catch (final IOException e) {
                    Log.e("FileLogger", e.getClass().getSimpleName() + " : " + e
                            .getMessage());
                }
                logger.onWritten();
                break;
            case 1:
                try {
                    logger.reopen();
                } catch (final IOException e) {
                }
                logger.onReopened();
                break;
            default:
                break;
        }
    }
}
