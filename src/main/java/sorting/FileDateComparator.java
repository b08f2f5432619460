package sorting;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files by last modification, oldest first.
 */
public final class FileDateComparator implements Comparator<File> {
    @Override
    public int compare(File first, File second) {
        return Long.compare(first.lastModified(), second.lastModified());
    }
}
