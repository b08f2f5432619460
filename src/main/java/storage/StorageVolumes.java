/*
 * Lists one root path per available storage volume by trimming the app-specific folder from each
 * external files dir.
 */
package storage;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

/**
 * The roots of the mounted storage volumes, each ending in "/".
 */
public final class StorageVolumes {
    private StorageVolumes() {
    }

    public static String[] getPaths(Context context) {
        ArrayList<String> paths = new ArrayList<>();
        for (File dir : context.getExternalFilesDirs(null)) {
            if (dir != null) {
                String path = dir.getAbsolutePath();
                // For "/storage/emulated/0/Android/data/pkg/files" this finds "/Android/data/",
                // giving "/storage/emulated/0/"; a path without it is kept whole.
                int androidDir = path.indexOf("/Android/data/");
                paths.add((androidDir < 0 ? path : path.substring(0, androidDir)) + "/");
            }
        }
        return paths.toArray(new String[0]);
    }
}
