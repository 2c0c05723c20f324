/*
 * Checks that one start and stop pair writes a single FINEST record, and that whether
 * PerformanceLogger logs at all depends on the level when it is created.
 */
package be.pw.geocopy.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import be.pw.geocopy.RecordingHandler;

import java.util.logging.Level;

import org.junit.After;
import org.junit.Test;

public class PerformanceLoggerTest {
    private final RecordingHandler handler = new RecordingHandler(PerformanceLogger.class, Level.FINEST);

    @After
    public void close() {
        handler.close();
    }

    @Test
    public void logsDurationOnTrace() {
        PerformanceLogger perf = new PerformanceLogger("scan()", getClass());
        perf.start();
        perf.stop();
        assertEquals(1, handler.records.size());
        assertEquals(Level.FINEST, handler.records.get(0).getLevel());
        String message = handler.records.get(0).getMessage();
        // Expected form: the simple class name, the label, then a duration ending in ms or s, e.g.
        // "PerformanceLoggerTest - scan() took 0 ms".
        assertTrue(message, message.matches("PerformanceLoggerTest - scan\\(\\) took \\S+ m?s"));
    }

    @Test
    public void logsNothingWhenTraceWasOffAtCreation() {
        handler.logger.setLevel(Level.INFO);
        PerformanceLogger perf = new PerformanceLogger("scan()", getClass());
        // Raising the level after construction must still give no record, because the test expects
        // the level seen at construction to decide.
        handler.logger.setLevel(Level.FINEST);
        perf.start();
        perf.stop();
        assertEquals(0, handler.records.size());
    }
}
