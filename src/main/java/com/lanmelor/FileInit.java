package com.lanmelor;

import android.app.Application;

import com.hz.wzsdk.common.utils.FilePathUtils;

import java.io.File;

/**
 * Creates the SDK's folders (task images, the user sign-in info) at start.
 */
public class FileInit {

    public static void init(Application application) {
        mkdirs(new File(FilePathUtils.getTaskImagePath()));
        mkdirs(FilePathUtils.getUserLoginInfoDir());
    }

    private static void mkdirs(File dir) {
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
    }
}
