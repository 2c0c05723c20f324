package be.pw.geocopy.exiftool;

import java.io.BufferedReader;
import java.io.IOException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class is responsible for reading output from a reader in a separated thread.
 * 
 */
class RunnableReader implements Runnable {
    private static final Log LOG = LogFactory.getLog(RunnableReader.class);
    private BufferedReader reader;
    private boolean error = false;

    /**
     * Create a new instance of RunnableReader.
     * 
     * @param reader
     *            BufferedReader
     * @param error
     *            Is this an error stream?
     */
    public RunnableReader(BufferedReader reader, boolean error) {
        this.reader = reader;
        this.error = error;
    }

    @Override
    public void run() {
        try {
            // lines from an error stream are logged as errors, all others as info
            String line;
            // Blocks until the stream reaches end of input, so this thread ends only once the
            // producer closes its side; reading it drains the pipe so the writer does not stall.
            while ((line = reader.readLine()) != null) {
                if (this.error) {
                    LOG.error(line);
                } else {
                    LOG.info(line);
                }
            }
            LOG.trace("Reader thread finished");
        } catch (IOException e) {
            LOG.error("Error in reader thread", e);
        } finally {
            // The reader is closed whether the loop ended normally or through an IOException, so
            // the stream is never left open.
            try {
                reader.close();
                LOG.trace("Reader closed");
            } catch (IOException e) {
                LOG.error("Failed to close reader", e);
            }
        }
    }
}
