/*
 * Builds File objects from a name, optionally inside a directory; nothing is created on disk.
 */
package Structure;

import java.io.File;

public class Files {
    public static File createFiles(String fileName,File location) {
        return new File(location, fileName);
    }

    public static File createFiles(String fileName) {
        return new File(fileName);
    }
}
