/*
 * Captures log records for assertions: publish appends each record that the logger passes on to a
 * public list, and close detaches the handler from that logger.
 */
package be.pw.geocopy;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Keeps the java.util.logging records that commons-logging hands to one logger.
 */
public class RecordingHandler extends Handler {
    public final List<LogRecord> records = new ArrayList<LogRecord>();
    public final Logger logger;

    public RecordingHandler(Class<?> clazz, Level level) {
        logger = Logger.getLogger(clazz.getName());
        // The logger's level decides what reaches publish; FINEST, for example, also lets trace
        // output through.
        logger.setLevel(level);
        logger.addHandler(this);
    }

    @Override
    public void publish(LogRecord record) {
        records.add(record);
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
        logger.removeHandler(this);
    }
}
