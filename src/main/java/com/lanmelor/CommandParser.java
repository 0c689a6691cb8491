/*
 * Reads a JSON command from the activity intent's "commanddata" extra and handles it only when its
 * "mode" equals the requested one. Once the mode matches, the extra is removed. For mode 1 the
 * "data" string is simply returned. For any other mode the string is parsed as an intent URI,
 * stripped of its selector and grant flags, and sent to the first kind of component that resolves
 * it. restrictToPackage pins the intent to this app whenever a resolved component belongs to it.
 */
package com.lanmelor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CommandParser {

    /**
     * ANDing with true leaves the value unchanged, so debug logging follows AppEnvironment.isDebug
     * exactly.
     */
    public static final boolean DEBUG = AppEnvironment.isDebug & true;

    /**
     * Pins the intent to this app's package as soon as an entry's activity or service belongs to
     * the app, skipping null entries. If no entry matches, the intent stays unpinned and may reach
     * other apps. Broadcast receiver results carry activityInfo, so the first check matches them.
     */
    public static void restrictToPackage(Context context, Intent intent, List<ResolveInfo> list) {
        String applicationId = context.getPackageName();
        for (ResolveInfo info : list) {
            if (info == null) {
                continue;
            }
            if (DEBUG) {
                Log.d("CommandParser", StringUtils3.builderOf("info.resolvePackageName=").append(info.resolvePackageName).append(", packageName=").append(applicationId).toString());
            }
            if (info.activityInfo != null && TextUtils.equals(info.activityInfo.packageName, applicationId)) {
                intent.setPackage(applicationId);
                return;
            }
            if (info.serviceInfo != null && TextUtils.equals(info.serviceInfo.packageName, applicationId)) {
                intent.setPackage(applicationId);
                break;
            }
        }
    }

    /**
     * Clears the selector and every URI grant flag that Intent.parseUri may have taken from the
     * string. Resolution then uses the intent's own fields, and the receiving component gets no
     * URI permission through it.
     */
    private static void stripUriGrants(Intent intent) {
        intent.setSelector(null);
        intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
    }

    /**
     * Returns the data string once handled: directly for mode 1, or after dispatch for other
     * modes. Returns null for no activity or intent, no extra, a different mode, malformed JSON,
     * an unresolvable URI or a dispatch exception. An empty data string is returned as is, with no
     * dispatch.
     */
    public static String dispatchCommand(Activity activity, int i) {
        if (activity == null || activity.getIntent() == null) {
            return null;
        }
        String stringExtra = activity.getIntent().getStringExtra("commanddata");
        if (TextUtils.isEmpty(stringExtra)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(stringExtra);
            // getInt throws JSONException when "mode" is missing or not numeric, which falls
            // through to the null return.
            if (json.getInt("mode") != i) {
                return null;
            }
            // 标记已处理
            activity.getIntent().removeExtra("commanddata");
            // The extra is already gone here, so a missing "data" key still consumes the command
            // while returning null.
            String string = json.getString("data");
            if (!TextUtils.isEmpty(string)) {
                if (i == 1) {
                    return string;
                }
                try {
                    PackageManager packageManager = activity.getPackageManager();
                    Intent parseUri = Intent.parseUri(string, 0);
                    stripUriGrants(parseUri);
                    // Targets are tried in a fixed order: activities, then broadcast receivers,
                    // then services. Only the first kind that resolves receives the intent.
                    List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(parseUri, 0);
                    if (queryIntentActivities != null && queryIntentActivities.size() > 0) {
                        if (DEBUG) {
                            Log.d("CommandParser", new StringBuilder("Intent sent to actvity! ===> ").append(parseUri.toURI()).toString());
                        }
                        restrictToPackage(activity, parseUri, queryIntentActivities);
                        parseUri.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(parseUri);
                    } else {
                        List<ResolveInfo> queryBroadcastReceivers = packageManager.queryBroadcastReceivers(parseUri, 0);
                        if (queryBroadcastReceivers != null && queryBroadcastReceivers.size() > 0) {
                            if (DEBUG) {
                                Log.d("CommandParser", new StringBuilder("Intent broadcasted to app! ===> ").append(parseUri.toURI()).toString());
                            }
                            restrictToPackage(activity, parseUri, queryBroadcastReceivers);
                            activity.sendBroadcast(parseUri);
                        } else {
                            List<ResolveInfo> queryIntentServices = packageManager.queryIntentServices(parseUri, 0);
                            if (queryIntentServices != null && queryIntentServices.size() > 0) {
                                if (DEBUG) {
                                    Log.d("CommandParser", new StringBuilder("Intent sent to service! ===> ").append(parseUri.toURI()).toString());
                                }
                                restrictToPackage(activity, parseUri, queryIntentServices);
                                activity.startService(parseUri);
                            } else {
                                // Nothing resolved, so null is returned even though the extra was
                                // already consumed.
                                return null;
                            }
                        }
                    }
                    return string;
                } catch (Exception e) {
                    if (DEBUG) {
                        Log.e("CommandParser", new StringBuilder("uri to intent fail \r\n").append(e.getMessage()).toString());
                    }
                    return null;
                }
            }
            return string;
        } catch (JSONException e) {
            if (DEBUG) {
                e.printStackTrace();
            }
        }
        return null;
    }

}
