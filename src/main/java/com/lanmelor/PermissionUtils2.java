/*
 * Decides whether Android permissions are granted, checking special grants (all-files access,
 * overlays, settings writes, package installs, usage stats, exact alarms, notification access)
 * through their own system APIs and everything else through checkSelfPermission.
 * isPermissionGranted is the central dispatcher; allGranted, the filter methods and
 * isPermanentlyDenied all go through it. On platform versions older than a permission, that
 * permission is either treated as granted or judged by an older permission. The select methods
 * pair request results with the requested list by index.
 */
package com.lanmelor;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import java.util.ArrayList;
import java.util.List;

public final class PermissionUtils2 {
    /**
     * Reflects the app-level notification switch rather than a runtime grant.
     */
    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static boolean hasAllFilesAccess(Context context) {
        // From Android 11 all-files access is a separate system toggle; earlier it requires every
        // permission in the storage group.
        if (AndroidVersion.isAndroid11()) {
            return Environment.isExternalStorageManager();
        } else {
            return allGranted(context, CollectionUtils.asArrayList(Permissions.Group.STORAGE));
        }
    }

    public static boolean hasNotificationListenerAccess(Context context) {
        // Where listener access is unsupported the check counts as passing; otherwise the app's
        // package must be among the enabled listener packages.
        if (AndroidVersion.isNotificationListenerSupported()) {
            return NotificationManagerCompat.getEnabledListenerPackages(context)
                    .contains(context.getPackageName());
        } else {
            return true;
        }
    }

    public static boolean hasUsageStatsAccess(Context context) {
        if (AndroidVersion.isAppOpsSupported()) {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            int mode;
            // unsafeCheckOpNoThrow exists from Android 10, so the older checkOpNoThrow is used
            // only below it.
            if (AndroidVersion.isAndroid10()) {
                mode = appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                        context.getApplicationInfo().uid, context.getPackageName());
            } else {
                mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                        context.getApplicationInfo().uid, context.getPackageName());
            }
            // Only MODE_ALLOWED counts; MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all report
            // false.
            return (mode == AppOpsManager.MODE_ALLOWED);
        } else {
            return true;
        }
    }

    public static boolean hasScheduleExactAlarmAccess(Context context) {
        // Below Android 12 exact alarms are not checked and report true.
        if (AndroidVersion.isAndroid12()) {
            AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
            return alarmManager.canScheduleExactAlarms();
        } else {
            return true;
        }
    }

    public static boolean canDrawOverlays(Context context) {
        // The overlay grant is checked from Android 6; earlier versions report true.
        if (AndroidVersion.isAndroid6()) {
            return Settings.canDrawOverlays(context);
        } else {
            return true;
        }
    }

    public static boolean canWriteSettings(Context context) {
        if (AndroidVersion.isAndroid6()) {
            return Settings.System.canWrite(context);
        } else {
            return true;
        }
    }

    public static boolean canInstallPackages(Context context) {
        // The package-install grant is checked from Android 8; earlier versions report true.
        if (AndroidVersion.isAndroid8()) {
            PackageManager packageManager = context.getPackageManager();
            return packageManager.canRequestPackageInstalls();
        } else {
            return true;
        }
    }

    public static boolean hasNotificationPolicyAccess(Context context) {
        // Do Not Disturb policy access is checked from Android 6; earlier versions report true.
        if (AndroidVersion.isAndroid6()) {
            NotificationManager notificationManager =
                    context.getSystemService(NotificationManager.class);
            return notificationManager.isNotificationPolicyAccessGranted();
        } else {
            return true;
        }
    }

    /**
     * These are the names isPermissionGranted routes to dedicated checks (or treats as granted
     * below Android 6) instead of checkSelfPermission; the notification entry is a string literal,
     * not a Manifest constant.
     */
    public static boolean isSpecialPermissionName(String permission) {
        return Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                || Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(permission)
                || Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)
                || Manifest.permission.WRITE_SETTINGS.equals(permission)
                || "android.permission.NOTIFICATION_SERVICE".equals(permission)
                || Manifest.permission.PACKAGE_USAGE_STATS.equals(permission)
                || Manifest.permission.SCHEDULE_EXACT_ALARM.equals(permission)
                || Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE.equals(permission)
                || Manifest.permission.ACCESS_NOTIFICATION_POLICY.equals(permission);
    }

    public static boolean allGranted(Context context, List<String> permissions) {
        // A null or empty list returns false, so an empty request never counts as fully granted.
        if (null == permissions || permissions.isEmpty()) {
            return false;
        }

        for (String perm : permissions) {
            if (!isPermissionGranted(context, perm)) {
                return false;
            }
        }

        return true;
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        // These three are checked before the Android 6 gate, so their dedicated checks run on
        // every version.
        if ("android.permission.NOTIFICATION_SERVICE".equals(permission)) {
            return areNotificationsEnabled(context);
        } else if (Manifest.permission.PACKAGE_USAGE_STATS.equals(permission)) {
            return hasUsageStatsAccess(context);
        } else if (Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE.equals(permission)) {
            return hasNotificationListenerAccess(context);
        }
        // Below Android 6 the remaining permissions are granted at install time, so true.
        if (!AndroidVersion.isAndroid6()) {
            return true;
        }
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            // Reuses hasAllFilesAccess, which falls back to the storage group below Android 11.
            return hasAllFilesAccess(context);
        } else if (Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(permission)) {
            return canInstallPackages(context);
        } else if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
            return canDrawOverlays(context);
        } else if (Manifest.permission.WRITE_SETTINGS.equals(permission)) {
            return canWriteSettings(context);
        } else if (Manifest.permission.SCHEDULE_EXACT_ALARM.equals(permission)) {
            return hasScheduleExactAlarmAccess(context);
        } else if (Manifest.permission.ACCESS_NOTIFICATION_POLICY.equals(permission)) {
            return hasNotificationPolicyAccess(context);
        }
        // Below Android 12 the Bluetooth runtime permissions do not exist: advertise and connect
        // report true, while scan is judged by coarse location instead.
        if (!AndroidVersion.isAndroid12()) {
            if (Manifest.permission.BLUETOOTH_ADVERTISE.equals(permission)) {
                return true;
            } else if (Manifest.permission.BLUETOOTH_CONNECT.equals(permission)) {
                return true;
            } else if (Manifest.permission.BLUETOOTH_SCAN.equals(permission)) {
                return (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED);
            }
        }
        // Below Android 10, media location reports true, activity recognition is judged by
        // BODY_SENSORS and background location by fine location.
        if (!AndroidVersion.isAndroid10()) {
            if (Manifest.permission.ACCESS_MEDIA_LOCATION.equals(permission)) {
                return true;
            } else if (Manifest.permission.ACTIVITY_RECOGNITION.equals(permission)) {
                return (context.checkSelfPermission(Manifest.permission.BODY_SENSORS)
                        == PackageManager.PERMISSION_GRANTED);
            } else if (Manifest.permission.ACCESS_BACKGROUND_LOCATION.equals(permission)) {
                return (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED);
            }
        }

        // Below Android 9 handover acceptance reports true.
        if (!AndroidVersion.isAndroid9()) {
            if (Manifest.permission.ACCEPT_HANDOVER.equals(permission)) {
                return true;
            }
        }

        // Below Android 8, answering calls reports true and reading phone numbers is judged by
        // READ_PHONE_STATE.
        if (!AndroidVersion.isAndroid8()) {
            if (Manifest.permission.ANSWER_PHONE_CALLS.equals(permission)) {
                return true;
            } else if (Manifest.permission.READ_PHONE_NUMBERS.equals(permission)) {
                return (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                        == PackageManager.PERMISSION_GRANTED);
            }
        }
        // Everything not matched above is an ordinary runtime permission.
        return (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * True as soon as one entry is special; null or empty gives false.
     */
    public static boolean hasSpecialPermission(List<String> permissions) {
        if (null == permissions || permissions.isEmpty()) {
            return false;
        }

        for (String permission : permissions) {
            if (isSpecialPermissionName(permission)) return true;
        }

        return false;
    }

    // True when the permission is not granted and no rationale would be shown anymore.
    public static boolean isPermanentlyDenied(Activity activity, String permission) {
        // Special permissions and anything below Android 6 have no rationale dialog, so they are
        // never reported as permanently denied.
        if (isSpecialPermissionName(permission)) {
            return false;
        }
        if (!AndroidVersion.isAndroid6()) {
            return false;
        }
        // Version mapping mirrors isPermissionGranted: permissions treated as granted there return
        // false here, and ones judged by an older permission use that permission's grant and
        // rationale.
        if (!AndroidVersion.isAndroid12()) {
            if (Manifest.permission.BLUETOOTH_ADVERTISE.equals(permission)) {
                return false;
            } else if (Manifest.permission.BLUETOOTH_CONNECT.equals(permission)) {
                return false;
            } else if (Manifest.permission.BLUETOOTH_SCAN.equals(permission)) {
                return !(isPermissionGranted(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                        || activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION));
            }
        }
        if (AndroidVersion.isAndroid10()) {
            // On Android 10 and later, background location with neither it nor fine location
            // granted is judged only by fine location's rationale.
            if (Manifest.permission.ACCESS_BACKGROUND_LOCATION.equals(permission)
                    && !isPermissionGranted(activity, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    && !isPermissionGranted(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                return !activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);
            }
        } else {
            if (Manifest.permission.ACCESS_MEDIA_LOCATION.equals(permission)) {
                return false;
            } else if (Manifest.permission.ACTIVITY_RECOGNITION.equals(permission)) {
                return !(isPermissionGranted(activity, Manifest.permission.BODY_SENSORS)
                        || activity.shouldShowRequestPermissionRationale(Manifest.permission.BODY_SENSORS));
            } else if (Manifest.permission.ACCESS_BACKGROUND_LOCATION.equals(permission)) {
                return !(isPermissionGranted(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                        || activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION));
            }
        }
        if (!AndroidVersion.isAndroid9()) {
            if (Manifest.permission.ACCEPT_HANDOVER.equals(permission)) {
                return false;
            }
        }

        if (!AndroidVersion.isAndroid8()) {
            if (Manifest.permission.ANSWER_PHONE_CALLS.equals(permission)) {
                return false;
            } else if (Manifest.permission.READ_PHONE_NUMBERS.equals(permission)) {
                return !(isPermissionGranted(activity, Manifest.permission.READ_PHONE_STATE)
                        || activity.shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE));
            }
        }

        // shouldShowRequestPermissionRationale is also false before the first request, so a
        // permission never asked for and not granted returns true here too.
        return !(isPermissionGranted(activity, permission)
                || activity.shouldShowRequestPermissionRationale(permission));
    }

    public static boolean isAnyPermanentlyDenied(Activity activity, List<String> permissions) {
        // Stops at the first permanently denied entry; a null list throws NullPointerException.
        for (String perm : permissions) {
            if (isPermanentlyDenied(activity, perm)) return true;
        }
        return false;
    }

    /**
     * grantResults[i] belongs to permissions.get(i), and the loop follows grantResults, so
     * permissions must be at least as long. Example: [CAMERA, RECORD_AUDIO] with results [0, -1]
     * gives [RECORD_AUDIO], since PERMISSION_DENIED is -1.
     */
    public static List<String> selectDeniedByResults(List<String> permissions, int[] grantResults) {
        List<String> rs = new ArrayList<>();

        for (int i = 0; i < grantResults.length; i++) {
            if (PackageManager.PERMISSION_DENIED == grantResults[i]) {
                rs.add(permissions.get(i));
            }
        }
        return rs;
    }

    /**
     * Same index pairing as selectDeniedByResults, keeping entries whose result is
     * PERMISSION_GRANTED.
     */
    public static List<String> selectGrantedByResults(List<String> permissions, int[] grantResults) {
        List<String> rs = new ArrayList<>();

        for (int i = 0; i < grantResults.length; i++) {
            if (PackageManager.PERMISSION_GRANTED == grantResults[i]) {
                rs.add(permissions.get(i));
            }
        }
        return rs;
    }

    public static List<String> filterGrantedPermissions(Context context, List<String> permissions) {
        // Keeps input order; sized from the input list, which must not be null.
        List<String> rs = new ArrayList<>(permissions.size());

        for (String perm : permissions) {
            if (isPermissionGranted(context, perm)) {
                rs.add(perm);
            }
        }
        return rs;
    }

    public static List<String> filterDeniedPermissions(Context context, List<String> permissions) {
        // Complement of filterGrantedPermissions, also in input order.
        List<String> rs = new ArrayList<>(permissions.size());

        for (String perm : permissions) {
            if (!isPermissionGranted(context, perm)) {
                rs.add(perm);
            }
        }
        return rs;
    }
}
