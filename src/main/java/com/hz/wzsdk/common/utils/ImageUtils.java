package com.hz.wzsdk.common.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves bitmaps to the pictures collection or the app's files, and decodes images.
 */
public class ImageUtils {

    /** Saves the bitmap as a JPEG into the pictures collection; true when written. */
    public static boolean saveFile(Context context, Bitmap bitmap) {
        return save(context, bitmap, Bitmap.CompressFormat.JPEG, "image/jpeg", ".jpg");
    }

    /** Saves the bitmap as a PNG into the pictures collection; the saved image's URI, or null. */
    public static String saveFilePng(Context context, Bitmap bitmap) {
        Uri uri = saveToUri(context, bitmap, Bitmap.CompressFormat.PNG, "image/png", ".png");
        return uri == null ? null : uri.toString();
    }

    private static boolean save(Context context, Bitmap bitmap, Bitmap.CompressFormat format, String mime, String ext) {
        return saveToUri(context, bitmap, format, mime, ext) != null;
    }

    private static Uri saveToUri(Context context, Bitmap bitmap, Bitmap.CompressFormat format, String mime, String ext) {
        if (context == null || bitmap == null) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ext);
        values.put(MediaStore.Images.Media.MIME_TYPE, mime);
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            return out != null && bitmap.compress(format, 100, out) ? uri : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** Writes the bitmap as a PNG into the app's files; the file's path, or null on failure. */
    public static String saveBitmapFile(Context context, Bitmap bitmap) {
        File file = new File(context.getFilesDir(), "IMG_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /** Decodes Base64 image data, with or without a "data:image/...;base64," prefix. */
    public static Bitmap getBase64ToBitmap(String base64) {
        if (base64 == null) {
            return null;
        }
        int comma = base64.indexOf(',');
        String data = base64.startsWith("data:") && comma > 0 ? base64.substring(comma + 1) : base64;
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static Bitmap getBitmap(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }
}
