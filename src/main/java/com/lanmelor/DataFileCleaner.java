/*
 * Deletes the file path/name.dat if it exists; a null or empty path returns at once without
 * touching the file system.
 */
package com.lanmelor;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

public class DataFileCleaner {
    public final ArrayList<String> names = new ArrayList<>();

    public final void deleteDataFile(String path, String name) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // With path "/data/maps" and name "city", and "/" as the separator, this gives
        // "/data/maps/city.dat".
        String filePath = StringUtils2.builderOf(path).append(File.separator).append(name).append(".dat").toString();
        File mapFile = new File(filePath);
        if (mapFile.exists()) {
            mapFile.delete();
        }
    }
}
