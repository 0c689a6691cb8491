package com.lanmelor;

import android.app.Application;
import android.content.res.AssetManager;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Adds a file (an apk or a resource bundle) to the application's assets.
 */
public final class AssetFileLoader {
    private AssetFileLoader() {
    }

    public static void load(Application application, File file)
            throws IOException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (!file.exists()) {
            throw new IOException("no such file: " + file);
        }
        AssetManager assets = application.getAssets();
        Method addAssetPath = AssetManager.class.getMethod("addAssetPath", String.class);
        addAssetPath.invoke(assets, file.getAbsolutePath());
    }
}
