/*
 * Implements InitCallback. Events go to a UBCManager looked up through ActivityTracker and are
 * dropped when that lookup returns null. An unsupported scheme opens
 * SchemeNotSupportDialogActivity.
 */
package com.lanmelor;

import android.content.Context;
import android.content.Intent;

import com.baidu.searchbox.SchemeNotSupportDialogActivity;
import com.baidu.ubc.UBCManager;

import app.common.ui.helper.ActivityTracker;

public class UbcEventLogger implements InitCallback {
    @Override
    public void onEvent(String eventId, String eventContent) {
        // The service is looked up again on every event, not cached.
        UBCManager ubcManager = (UBCManager) ActivityTracker.getService(UBCManager.SERVICE_REFERENCE);
        if (ubcManager != null) {
            ubcManager.onEvent(eventId, eventContent);
        }
    }

    @Override
    public void onSchemeNotSupported(Context context) {
        ActivityLauncher.startActivityWithToast(context, new Intent(context, SchemeNotSupportDialogActivity.class), false);
    }
}
