package be.pw.geocopy.exiftool;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class runs the exiftool program, found on the PATH, and logs its output through a RunnableReader for each of
 * its streams.
 * 
 */
public class ExifTool {
    private static final Log LOG = LogFactory.getLog(ExifTool.class);

    /**
     * Run exiftool and wait until it and both its readers have finished.
     * 
     * @param arguments
     *            arguments for exiftool
     * @return the exit value of exiftool
     * @throws IOException
     *             when exiftool cannot be started
     * @throws InterruptedException
     *             when interrupted while waiting for exiftool
     */
    public final int execute(final String... arguments) throws IOException, InterruptedException {
        List<String> command = new ArrayList<String>();
        // Resolved through the PATH; if exiftool is absent, start throws IOException.
        command.add("exiftool");
        // Each argument stays its own list element and no shell is involved, so paths with spaces
        // reach exiftool unsplit.
        command.addAll(Arrays.asList(arguments));
        LOG.trace("Running " + command);
        Process process = new ProcessBuilder(command).start();
        // Both streams are drained on their own threads. If either pipe filled up unread, exiftool
        // would block and waitFor would never return.
        Thread output = new Thread(new RunnableReader(new BufferedReader(new InputStreamReader(
                process.getInputStream())), false));
        Thread error = new Thread(new RunnableReader(new BufferedReader(new InputStreamReader(
                process.getErrorStream())), true));
        output.start();
        error.start();
        int exitValue = process.waitFor();
        // The process can exit before its readers have read everything, so joining them ensures
        // the last lines are logged before returning.
        output.join();
        error.join();
        LOG.trace("exiftool ended with exit value " + exitValue);
        return exitValue;
    }
}
