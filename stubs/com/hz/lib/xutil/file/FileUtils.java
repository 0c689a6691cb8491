package com.hz.lib.xutil.file;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.hz.lib.xutil.XUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stand-in for the XUtil helper library class of the same name, written from its callers. */
public class FileUtils {

    public static boolean isFile(String path) {
        return path != null && new File(path).isFile();
    }

    public static boolean createOrExistsDir(File dir) {
        return dir != null && (dir.exists() ? dir.isDirectory() : dir.mkdirs());
    }

    public static boolean checkFileExistsInAssets(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Saves the bitmap as a PNG into the pictures collection; true when written. */
    public static boolean saveFile(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            return out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    /** Writes the bitmap as a JPEG into the app's cache under fileName; null when it fails. */
    public static File saveFastTaskImageBox(String fileName, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(XUtil.getContext().getCacheDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    /** The content uri of an image file: the media store's, or else the app's FileProvider's. */
    public static Uri getImageContentUri(String filePath) {
        Context context = XUtil.getContext();
        try (android.database.Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ", new String[]{filePath}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(0);
                return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
            }
        }
        if (!new File(filePath).exists()) {
            return null;
        }
        // the media store refuses a file path (_data) from apps targeting Android 11+: the app's FileProvider serves it
        return androidx.core.content.FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(filePath));
    }
}
