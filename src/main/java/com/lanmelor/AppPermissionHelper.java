/*
 * Runs a fixed check chain for three device settings and wraps runtime permission requests with
 * follow-up refusal dialogs. The chain starts at doCheckNotification, moves to checkAlertWindow
 * and then to checkBatteryOptimization. Only the last stage calls FinishCallback.onFinished. Each
 * stage keeps a boolean flag in SPUtils: if the setting is on and the flag is false, it reports a
 * task key through submitTask and sets the flag only on an error-free response, and in every
 * outcome it moves to the next stage. The request* methods hand PermissionChecker a Storage, Tips
 * or Forced callback, and those callbacks store the refusal dialog they show in the shared static
 * refuseDialog.
 */
package com.lanmelor;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import com.hz.lib.xutil.app.AppUtils;
import com.hz.lib.xutil.data.SPUtils;
import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.common.http.HttpClient;
import com.hz.wzsdk.common.utils.PermissionUtils;
import com.hz.wzsdk.core.api.DataApi;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.core.ui.dialog.PermissionRefuseDialog;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppPermissionHelper {

    /**
     * SPUtils flag that is true once the overlay-window task was reported while the permission was
     * held. It is set back to false whenever the permission is found missing, so re-enabling it
     * leads to a new report.
     */
    public static final String ALERT_WINDOW_KEY = "alert_window_key";
    /**
     * Same kind of flag for the battery-optimization exemption, written only by
     * checkBatteryOptimization.
     */
    public static final String POWER_KEY = "power_key";
    /**
     * Same kind of flag for notifications, written only by doCheckNotification.
     */
    public static final String NOTIFICATION_KEY = "notification_key";
    /**
     * Task keys sent as taskKey by submitTask, one per stage: overlay window, battery optimization
     * and notifications.
     */
    public static final String FLOAT_PERMISSION_TASK = "OPEN_FLOAT_PERMISSION";
    public static final String BATTERY_TASK = "OPEN_SAVE_POWER_OPTIMIZE";
    /**
     * Also passed to DataApi.addEventAction on the first report of enabled notifications.
     */
    public static final String PLAT_NOTICE_POWER_TASK = "PLAT_NOTICE_POWER";
    /**
     * In this class, only openNotificationSettings (which sets it to true) and
     * setNotificationSettingsOpened change it.
     */
    public static boolean isNotificationSettingsOpened;

    public static final int ALERT_WINDOW_REQUEST_CODE = 0x11;

    /**
     * The latest refusal dialog shown by any of the Storage, Tips or Forced permission callbacks.
     * A newer dialog replaces the reference, and the grant and ignore callbacks dismiss whichever
     * dialog it holds when they run.
     */
    public static PermissionRefuseDialog refuseDialog;

    public static PermissionRefuseDialog getRefuseDialog() {
        return refuseDialog;
    }

    /**
     * Returns the value it just stored, so a permission callback can show a dialog and record it
     * in one expression.
     */
    public static PermissionRefuseDialog setRefuseDialog(PermissionRefuseDialog refuseDialog) {
        return AppPermissionHelper.refuseDialog = refuseDialog;
    }

    public static boolean isNotificationSettingsOpened() {
        return isNotificationSettingsOpened;
    }

    public static void setNotificationSettingsOpened(boolean notificationSettingsOpened) {
        AppPermissionHelper.isNotificationSettingsOpened = notificationSettingsOpened;
    }

    /**
     * Opens the system screen that asks the user to exempt this package from battery optimization.
     * The package: URI names this app. Nothing is stored or reported here;
     * checkBatteryOptimization sees the result on its next run.
     */
    public static void requestIgnoreBatteryOptimization(Context context) {
        context.startActivity(new Intent(
                Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                Uri.parse("package:" + AppUtils.getPackageName())));
    }

    /**
     * Runs the full chain with a null callback, so nothing is notified when the battery stage
     * ends.
     */
    public static void checkNotificationPermissionSilently(Context context) {
        doCheckNotification(context, null);
    }

    /**
     * Last stage of the chain and the only place FinishCallback is invoked. If the app is not
     * exempt, the flag is cleared and the stage finishes at once without a report.
     */
    public static void checkBatteryOptimization(Context context, FinishCallback callback) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        boolean ignoringBatteryOptimizations = pm.isIgnoringBatteryOptimizations(AppUtils.getPackageName());
        if (!ignoringBatteryOptimizations) {
            // Clearing the flag makes a later exemption count again. For example: exempt and
            // reported (flag true), then revoked (flag false), then exempt again, which sends a
            // new BATTERY_TASK report.
            SPUtils.putBoolean(POWER_KEY, false);
            if (callback != null) {
                callback.onFinished();
            }
            return;
        }

        // Exempt and already reported, so the stage finishes without a network call.
        boolean checkedBattery = SPUtils.getBoolean(POWER_KEY, false);
        if (checkedBattery) {
            if (callback != null) {
                callback.onFinished();
            }
        } else {
            submitTask(BATTERY_TASK, new CommonObserver<ResultBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                }

                @Override
                public void onSuccess(ResultBean response) {
                    super.onSuccess(response);
                    // Only an error-free response marks the task as reported. An error response or
                    // onFail leaves the flag false, so the next run of the chain tries the report
                    // again.
                    if (!response.getError()) {
                        SPUtils.putBoolean(POWER_KEY, true);
                    }
                    // onFinished follows success and error responses alike, and onFail also calls
                    // it, so the caller is not held up by a failed report.
                    if (callback != null) {
                        callback.onFinished();
                    }
                }

                @Override
                public void onFail(String apiException) {
                    if (callback != null) {
                        callback.onFinished();
                    }
                }
            });
        }
    }

    /**
     * Middle stage with the same pattern, using ALERT_WINDOW_KEY and FLOAT_PERMISSION_TASK. Every
     * path here continues to checkBatteryOptimization instead of finishing.
     */
    public static void checkAlertWindow(Context context, FinishCallback callback) {
        // When hasPermissions returns false for SYSTEM_ALERT_WINDOW, the flag is cleared and the
        // battery stage runs straight away.
        boolean checkedWindow = PermissionChecker.hasPermissions(context, Manifest.permission.SYSTEM_ALERT_WINDOW);
        if (!checkedWindow) {
            SPUtils.putBoolean(ALERT_WINDOW_KEY, false);
            checkBatteryOptimization(context, callback);
            return;
        }

        boolean checked = SPUtils.getBoolean(ALERT_WINDOW_KEY, false);
        if (checked) {
            checkBatteryOptimization(context, callback);
        } else {
            submitTask(FLOAT_PERMISSION_TASK, new CommonObserver<ResultBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                }

                @Override
                public void onSuccess(ResultBean response) {
                    super.onSuccess(response);
                    // The flag is set only when there is no error; the battery stage runs either
                    // way.
                    if (!response.getError()) {
                        SPUtils.putBoolean(ALERT_WINDOW_KEY, true);
                    }
                    checkBatteryOptimization(context, callback);
                }

                @Override
                public void onFail(String apiException) {
                    checkBatteryOptimization(context, callback);
                }
            });
        }
    }

    /**
     * Runs notification, then overlay, then battery, and the battery stage calls
     * callback.onFinished when a callback is given.
     */
    public static void checkNotificationWithCallback(Context context, FinishCallback callback) {
        doCheckNotification(context, callback);
    }

    public static void checkNotificationPermission(Context context) {
        doCheckNotification(context, null);
    }

    /**
     * 请求叠加权限
     */
    public static void requestAlertWindowPermission(FragmentActivity activity) {
        // Asks PermissionChecker for SYSTEM_ALERT_WINDOW from a FragmentActivity. Both result
        // methods take no action, so the result is seen only when checkAlertWindow next runs.
        String[] requestPermission = new String[] {
                Manifest.permission.SYSTEM_ALERT_WINDOW
        };
        PermissionChecker.with(activity)
                .permissions(requestPermission)
                .request(new PermissionCallback() {
                    @Override
                    public void onPermissionsGranted(@NonNull List<String> granted, boolean isAll) {

                    }

                    @Override
                    public void onPermissionsDenied(@NonNull List<String> denied, boolean quick) {

                    }
                });
    }

    public static void openNotificationSettings(Context context) {
        // Records that the settings screen was opened before launching it, so the flag is already
        // set when the app loses focus.
        isNotificationSettingsOpened = true;
        Intent intent = new Intent();
        // From Android 8.0, the app details page is opened by package URI with
        // FLAG_ACTIVITY_NEW_TASK. Below 8.0, the notification settings action is used, and the
        // package name and uid are passed as the app_package and app_uid extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //android 8.0引导
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", AppUtils.getPackageName(), null));
        } else {
            //8.0以下引导
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", AppUtils.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        }
        context.startActivity(intent);
    }

    /**
     * Requests the permission set that PermissionUtils returns for this activity. If
     * hasPermissions returns true, the callback gets the whole array with isAll true and no prompt
     * is shown. Otherwise StoragePermissionCallback forwards grants and, on a quick denial, shows
     * a refusal dialog.
     */
    public static void requestStoragePermission(final Activity activity, final PermissionCallback callback) {
        String[] requestPermission = PermissionUtils.getExternalStorageAndReadPhonePermission(activity);
        if (!PermissionChecker.hasPermissions(activity, requestPermission)) {
            PermissionChecker.with(activity)
                    .permissions(requestPermission)
                    .request(new StoragePermissionCallback(callback, activity));
        } else {
            if (callback != null) {
                callback.onPermissionsGranted(Arrays.asList(requestPermission), true);
            }
        }
    }

    /**
     * Same shape as requestStoragePermission, but with permissions and dialog text from the
     * caller. TipsPermissionCallback shows the dialog only for a quick denial, and its ignore
     * action dismisses the dialog.
     */
    public static void requestTipsPermission(final Activity activity, @NonNull String[] requestPermission,
                                             final String tips, PermissionCallback callback) {
        if (!PermissionChecker.hasPermissions(activity, requestPermission)) {
            PermissionChecker.with(activity)
                    .permissions(requestPermission)
                    .request(new TipsPermissionCallback(callback, activity, tips));
        } else {
            if (callback != null) {
                callback.onPermissionsGranted(Arrays.asList(requestPermission), true);
            }
        }
    }

    /**
     * Like requestTipsPermission, but ForcedPermissionCallback shows its dialog for every denial,
     * passes true as the extra dialog argument, and its onIgnore does not dismiss the dialog.
     */
    public static void requestForcedPermission(final Activity activity, @NonNull String[] requestPermission,
                                               final String tips, PermissionCallback callback) {
        if (!PermissionChecker.hasPermissions(activity, requestPermission)) {
            PermissionChecker.with(activity)
                    .permissions(requestPermission)
                    .request(new ForcedPermissionCallback(callback, activity, tips));
        } else {
            if (callback != null) {
                callback.onPermissionsGranted(Arrays.asList(requestPermission), true);
            }
        }
    }

    // 依次检查通知、悬浮窗、电池优化，首次开启时上报任务
    public static void doCheckNotification(Context context, FinishCallback finishCallback) {
        NotificationManagerCompat managerCompat = NotificationManagerCompat.from(context);
        if (!managerCompat.areNotificationsEnabled()) {
            // Clearing the flag means notifications that are turned on again later are reported
            // again.
            SPUtils.putBoolean(NOTIFICATION_KEY, false);
            checkAlertWindow(context, finishCallback);
            return;
        }
        boolean checkedNotification = SPUtils.getBoolean(NOTIFICATION_KEY, false);
        if (checkedNotification) {
            checkAlertWindow(context, finishCallback);
        } else {
            // On the first pass with notifications enabled, two reports go out. The DataApi
            // event's result is ignored; the submitTask result alone decides the flag, and both of
            // its outcomes move on to the overlay stage.
            DataApi.getInstance().addEventAction(11, PLAT_NOTICE_POWER_TASK, new ResponseCallback2(){
                @Override
                public void onFail(String error) {
                }
                @Override
                public void onSuccess(String result) {
                }
            });
            submitTask(PLAT_NOTICE_POWER_TASK, new CommonObserver<ResultBean>() {
                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                }

                @Override
                public void onSuccess(ResultBean response) {
                    super.onSuccess(response);
                    if (!response.getError()) {
                        SPUtils.putBoolean(NOTIFICATION_KEY, true);
                    }
                    checkAlertWindow(context, finishCallback);
                }

                @Override
                public void onFail(String apiException) {
                    checkAlertWindow(context, finishCallback);
                }
            });
        }
    }

    // 在后台线程提交任务上报
    public static void submitTask(final String taskKey, final CommonObserver observer) {
        // Builds a body with num set to 0 and the given taskKey and posts it through
        // reportAppTask, and the observer receives the outcome. The work is handed to
        // AppExecutors.executeSingleIo, and this method does not wait for the result itself.
        AppExecutors.getInstance().executeSingleIo(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> map = new HashMap<>();
                map.put("num", 0);
                map.put("taskKey", taskKey);
                WzApi apiService = HttpClient.INSTANCE.getService(WzApi.class);
                HttpClient.INSTANCE.execute(apiService.reportAppTask(RequestBodyFactory.buildParams(map)), observer);
            }
        });
    }

    /**
     * Starts the chain at the overlay stage, skipping the notification check; it still ends with
     * callback.onFinished.
     */
    public static void continueToAlertWindowCheck(Context context, FinishCallback callback) {
        checkAlertWindow(context, callback);
    }

    /**
     * Runs only the battery stage, which calls callback.onFinished directly.
     */
    public static void continueToBatteryCheck(Context context, FinishCallback callback) {
        checkBatteryOptimization(context, callback);
    }

    /**
     * Completion signal for the check chain, called by checkBatteryOptimization when a non-null
     * callback is supplied.
     */
    public interface FinishCallback {
        void onFinished();
    }

}
