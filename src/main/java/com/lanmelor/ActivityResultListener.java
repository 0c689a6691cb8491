package com.lanmelor;

import android.content.Intent;

/**
 * Receives request code, result code and Intent, and returns a boolean to the caller.
 */
public interface ActivityResultListener {

    /**
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param intent      Intent
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent intent);
}
