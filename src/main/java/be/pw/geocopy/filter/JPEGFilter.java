/*
 * Accepts a file only when its name ends in "jpg" in any case and its metadata holds a GPS
 * directory with both latitude and longitude tags. Any read or parse failure is logged as a
 * warning and turns into a rejection instead of an exception.
 */
package be.pw.geocopy.filter;

import com.drew.imaging.ImageMetadataReader;
import com.drew.imaging.ImageProcessingException;
import com.drew.metadata.Directory;
import com.drew.metadata.Metadata;
import com.drew.metadata.exif.GpsDirectory;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class is a filter for JPEG files which contain GPS information.
 * 
 */
public class JPEGFilter implements FileFilter {
    private static final Log LOG = LogFactory.getLog(JPEGFilter.class);

    /*
     * (non-Javadoc)
     * 
     * @see java.io.FileFilter#accept(java.io.File)
     */
    @Override
    public final boolean accept(final File file) {
        try {
            // getCanonicalPath can throw IOException, which the catch below turns into false.
            LOG.trace("Examining file " + file.getCanonicalPath());
            // This cheap name test runs before metadata parsing; "photo.JPG" passes, while
            // "photo.jpeg" is rejected.
            if (!file.getName().toLowerCase().endsWith("jpg")) {
                return false;
            }

            Metadata metadata = ImageMetadataReader.readMetadata(file);

            Directory gpsDirectory = metadata.getDirectory(GpsDirectory.class);

            // A null directory means the file has no GPS data; a file with only one coordinate is
            // also rejected.
            if (gpsDirectory == null || !gpsDirectory.containsTag(GpsDirectory.TAG_LATITUDE)
                    || !gpsDirectory.containsTag(GpsDirectory.TAG_LONGITUDE)) {
                return false;
            }

            LOG.trace("GPS tags were found for file " + file.getName() + " -LAT:"
                    + gpsDirectory.getString(GpsDirectory.TAG_LATITUDE) + " - LON:"
                    + gpsDirectory.getString(GpsDirectory.TAG_LONGITUDE));

            return true;
        } catch (ImageProcessingException e) {
            // Returning false lets one unreadable file be skipped without stopping the caller.
            LOG.warn(e.getMessage());
            return false;
        } catch (IOException e) {
            LOG.warn(e.getMessage());
            return false;
        }
    }

}
