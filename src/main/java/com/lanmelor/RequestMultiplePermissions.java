/*
 * A result contract for asking for several permissions at once. createIntent puts the permission
 * names into a request intent, and parseResult pairs the returned names with their grant codes in
 * a name-to-granted map. getSynchronousResult checks the current grants and returns a ready result
 * only when every permission is already granted.
 */
package com.lanmelor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RequestMultiplePermissions extends ResultContract<String[], Object> {
    @Override
    public Intent createIntent(Context context, Object inputObj) {
        // The input is cast from Object, so an input that is not a String[] throws
        // ClassCastException.
        String[] input = (String[]) inputObj;
        return new Intent("androidx.novel.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.novel.activity.result.contract.extra.PERMISSIONS", input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        // A non-OK result code or a missing intent gives an empty map rather than null.
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return Collections.emptyMap();
        } else {
            String[] permissions = intent.getStringArrayExtra("androidx.novel.activity.result.contract.extra.PERMISSIONS");
            int[] grantResults = intent.getIntArrayExtra("androidx.novel.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (grantResults == null || permissions == null) {
                return Collections.emptyMap();
            }
            Map<String, Boolean> result = new HashMap<>();
            // Entries are paired by index: names {"a","b"} with codes {0,-1} give a→true and
            // b→false, since PERMISSION_GRANTED is 0. A later duplicate name overwrites an earlier
            // one, and a code array shorter than the name array throws
            // ArrayIndexOutOfBoundsException.
            for (int i = 0, size = permissions.length; i < size; i++) {
                result.put(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
            }
            return result;
        }
    }

    @Override
    public SyncResult getSynchronousResult(Context context, Object inputObj) {
        String[] input = (String[]) inputObj;
        // Null or empty input counts as already satisfied and gives an empty map.
        if (input == null || input.length == 0) {
            return new SyncResult<Map<String, Boolean>>(Collections.<String, Boolean>emptyMap());
        }
        boolean allGranted = true;
        Map<String, Boolean> permissionsMap = new CompactMap<>();
        for (String permission : input) {
            boolean granted = androidx.core.content.ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            permissionsMap.put(permission, granted);
            // Every permission is checked, even after one is denied, before the result is decided.
            allGranted = allGranted && granted;
        }
        if (allGranted) {
            return new SyncResult<Map<String, Boolean>>(permissionsMap);
        }
        // Null means at least one permission is not yet granted.
        return null;
    }
}
