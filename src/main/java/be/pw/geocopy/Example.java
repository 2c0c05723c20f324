package be.pw.geocopy;

import be.pw.geocopy.exiftool.ExifTool;
import be.pw.geocopy.filter.JPEGFilter;
import be.pw.geocopy.logging.PerformanceLogger;

import java.io.File;

/**
 * Example: lists the geotagged photos of a folder and logs the GPS position of each through exiftool.<br/>
 * Usage: <code>Example folder</code>
 * 
 */
public final class Example {

    private Example() {
    }

    /**
     * @param args
     *            the folder to scan
     * @throws Exception
     *             when exiftool cannot be run
     */
    public static void main(String[] args) throws Exception {
        // The label and the simple class name make up the trace message, such as "Example -
        // listFiles() took 3 ms".
        PerformanceLogger perf = new PerformanceLogger("listFiles()", Example.class);
        perf.start();
        File[] photos = new File(args[0]).listFiles(new JPEGFilter());
        perf.stop();
        for (File photo : photos) {
            System.out.println(photo.getName());
            // execute blocks until exiftool and its readers finish, so photos run one at a time
            // and the position is logged, not printed.
            new ExifTool().execute("-GPSPosition", photo.getPath());
        }
    }
}
