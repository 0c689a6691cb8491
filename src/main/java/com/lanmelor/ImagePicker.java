package com.lanmelor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.hz.wzsdk.core.ui.activity.PictureSelectActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks one image from the gallery for PictureSelectActivity: startPicker opens the picker under
 * request code 17, handleResult copies the chosen image into the cache and gives its path.
 * openPicker starts PictureSelectActivity for a fragment (request code 21); its result carries
 * the path in the "select_result" list.
 */
public class ImagePicker {
    public static final int REQUEST_CODE = 17;
    public static final int SELECT_REQUEST_CODE = 21;

    public static void openPicker(Fragment fragment) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), PictureSelectActivity.class), SELECT_REQUEST_CODE);
    }

    public static void startPicker(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /** The picked image's file path, or null when the result is not a picked image. */
    public static String handleResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return null;
        }
        Uri uri = data.getData();
        File target = new File(activity.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return target.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
