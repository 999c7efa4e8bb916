/*
 * Accepts a file name when the text after its last dot is one of the given extensions.
 */
package app.files.list;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;

public final class ExtensionFilter implements FilenameFilter {
    public final String[] extensions;

    public ExtensionFilter(String[] extensions) {
        super();
        this.extensions = extensions;
    }

    @Override
    public boolean accept(File dir, String filename) {
        String ext = "ext";
        int idx = filename.lastIndexOf('.');
        if (idx >= 0) {
            ext = filename.substring(idx + 1);
        }
        // The match is exact and case-sensitive: with {"png"}, "a.PNG" is rejected.
        return Arrays.asList(extensions).contains(ext);
    }
}
