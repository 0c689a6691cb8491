package com.hz.wzsdk.common.utils.analyze;

import android.graphics.Bitmap;
/**
 * Callback interface; its methods are the ones its implementers write.
 */
public interface AnalyzeCallback {
    void onAnalyzeSuccess(Bitmap mBitmap, String result);

    void onAnalyzeFailed();
}
