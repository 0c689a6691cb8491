/*
 * Lets the user pick one image and returns it to the caller. On create it checks the
 * external-storage permission and either starts the picker or shows a toast and closes. The pick
 * comes back through onActivityResult. There ImagePicker turns it into a URL, which is returned as
 * a one-element list under "select_result" with RESULT_OK.
 */
package com.hz.wzsdk.core.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.hz.wzsdk.common.utils.PermissionUtils;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.ui.base.BaseCoreActivity;
import com.lanmelor.ImagePicker;
import com.lanmelor.PermissionChecker;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 照片选择
 */
public class PictureSelectActivity extends BaseCoreActivity {
    private static final int PERMISSION_CODE_FIRST = 20;
    /**
     * Limits the permission-denied toast to once per onRequestPermissionsResult call. It is reset
     * to true at the end of each call.
     */
    private boolean isToast = true;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel on request code 17 finishes the screen, but execution still goes on to
        // ImagePicker.handleResult below for the same result.
        if (resultCode == RESULT_CANCELED && requestCode == 17) {
            finish();
        }

        String url = ImagePicker.handleResult(this, requestCode, resultCode, data);
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(url)));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_select);
        // No permission request is made here. A missing permission ends the activity at once with
        // a toast.
        if (PermissionChecker.hasPermission(this, PermissionUtils.getExternalStoragePermission(this))) {
            selectPicture();
        } else {
            Toast.makeText(this, R.string.hzwz_tips_not_permission, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        boolean hasPermission = true;
        // A denied entry whose rationale should not be shown triggers the toast, at most once per
        // call. Any denial finishes the activity instead of opening the picker.
        for (int i = 0, len = permissions.length; i < len; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]) && isToast) {
                    Toast.makeText(this, R.string.hzwz_tips_not_permission, Toast.LENGTH_SHORT).show();
                    isToast = false;
                }
                hasPermission = false;
            }
        }
        isToast = true;
        if (hasPermission) {
            selectPicture();
        } else {
            finish();
        }
    }

    private void selectPicture() {
        ImagePicker.startPicker(this);
    }
}
