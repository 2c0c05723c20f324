/*
 * Runs the real exiftool found on the PATH and, through a RecordingHandler on the RunnableReader
 * logger, checks that standard output lines are logged as INFO and error stream lines as SEVERE.
 */
package be.pw.geocopy.exiftool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import be.pw.geocopy.RecordingHandler;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.junit.After;
import org.junit.Test;

public class ExifToolTest {
    private final RecordingHandler handler = new RecordingHandler(RunnableReader.class, Level.INFO);

    @After
    public void close() {
        // Detaches the handler after each test, because otherwise each new test instance would
        // leave one more handler on the shared logger.
        handler.close();
    }

    private boolean logged(Level level, String text) {
        for (LogRecord record : handler.records) {
            if (record.getLevel() == level && record.getMessage().contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void logsOutputAsInfo() throws Exception {
        // The resource is turned into a file path because exiftool runs as a separate process and
        // cannot read classpath resources.
        String path = new File(getClass().getResource("/gps.jpg").toURI()).getPath();
        assertEquals(0, new ExifTool().execute("-GPSPosition", path));
        assertTrue(handler.records.toString(), logged(Level.INFO, "50 deg 51' 0.00\" N, 4 deg 21' 0.00\" E"));
    }

    @Test
    public void logsErrorStreamAsSevere() throws Exception {
        assertNotEquals(0, new ExifTool().execute("-GPSPosition", "missing.jpg"));
        assertTrue(logged(Level.SEVERE, "missing.jpg"));
    }
}
