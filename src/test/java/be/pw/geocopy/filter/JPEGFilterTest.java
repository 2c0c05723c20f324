/*
 * Copies test images under chosen names into a temporary folder, then lists that folder through
 * JPEGFilter to check which files it accepts.
 */
package be.pw.geocopy.filter;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JPEGFilterTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private void copy(String resource, String name) throws Exception {
        // The target name sets the extension, not the resource, so the one GPS image can appear as
        // .jpg, .JPG and .jpeg.
        Files.copy(Paths.get(getClass().getResource("/" + resource).toURI()), new File(folder.getRoot(), name).toPath());
    }

    @Test
    public void listsOnlyJpgFilesWithLatitudeAndLongitude() throws Exception {
        copy("gps.jpg", "lower.jpg");
        copy("gps.jpg", "UPPER.JPG");
        copy("gps.jpg", "geotagged.jpeg");
        copy("nogps.jpg", "nogps.jpg");
        copy("latitude.jpg", "latitude.jpg");
        Files.write(folder.newFile("text.jpg").toPath(), "not an image".getBytes("UTF-8"));

        File[] photos = folder.getRoot().listFiles(new JPEGFilter());

        String[] names = new String[photos.length];
        for (int i = 0; i < photos.length; i++) {
            names[i] = photos[i].getName();
        }
        Arrays.sort(names);
        // Only the two .jpg copies of the GPS image pass: the extension check ignores case but
        // rejects .jpeg, while nogps.jpg, latitude.jpg and text.jpg are refused. The sort gives a
        // fixed order, with UPPER.JPG first because capitals sort before lowercase.
        assertEquals(Arrays.asList("UPPER.JPG", "lower.jpg"), Arrays.asList(names));
    }
}
