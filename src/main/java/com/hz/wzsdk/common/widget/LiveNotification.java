/*
 * Keeps one ongoing notification that shows a balance or task progress and has a button that opens
 * the app. create builds the RemoteViews, channel and Notification into static fields. notifyText
 * later fills in the texts and posts the notification under id 2000101, but first, on an IO
 * thread, it queries a content provider in other packages. If another package reports that it is
 * already showing 2000101, this package stays silent. After each post or clear, the current id is
 * written to this package's own provider, so the other packages see the same shared record.
 */
package com.hz.wzsdk.common.widget;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.hz.wzsdk.common.R;
import com.lanmelor.AppExecutors;
import com.lanmelor.BlackUserManager;
import com.lanmelor.ActivityUtils;
import com.lanmelor.DeviceIdHelper;
import com.lanmelor.HzLogger;
import com.lanmelor.SdkInitializer3;

import java.util.List;

/**
 * 类描述：常驻通知栏
 */
public class LiveNotification {
    /**
     * Shared across all calls and set by create; notifyText does nothing while remoteViews is
     * still null.
     */
    private static RemoteViews remoteViews;
    private static Notification notification;
    private static NotificationManager notificationManager;
    /**
     * Used as both the id and the user-visible name of the channel.
     */
    private static String channelId = "JW";

    /**
     * 清除 通知
     */
    public static void clearNotification() {
        // Does nothing if create never ran; otherwise it cancels the notification and writes empty
        // values to this package's provider, so other packages stop treating it as the holder.
        if (notificationManager != null) {
            notificationManager.cancel(2000101);
            setNotifyProvider("", "");
        }

    }

    /**
     * 创建常驻通知的Notification
     */
    public static void create(Context mContext) {
        // For banned users nothing is built, so the static fields keep their previous values, or
        // stay null.
        if (BlackUserManager.getInstance().isAdBanned()) {
            return;
        }

        // Starts with placeholder texts; notifyText overwrites them on each update.
        remoteViews = new RemoteViews(mContext.getPackageName(), R.layout.layout_notification_weather);
        remoteViews.setTextViewText(R.id.current_coin, "0");
        remoteViews.setTextViewText(R.id.current_status, "0");

        remoteViews.setTextViewText(R.id.current_status_title, "账户余额");

        remoteViews.setTextViewText(R.id.go_earn, "去赚钱");


        notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);


        // Must run before the Builder below so that the channel exists on Android 8.0 and later.
        setNotificationChannel(notificationManager);

        // An implicit action made from the package name, limited to this package, opens the entry
        // screen; FLAG_UPDATE_CURRENT with request code 20009 reuses the same PendingIntent slot.
        Intent intent = new Intent();
        intent.setAction(mContext.getPackageName() + ".main_action");
        intent.setPackage(mContext.getPackageName());
        PendingIntent pi = PendingIntent.getActivity(mContext, 20009, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Ongoing and not auto-cancelled, so swiping does not remove it; the same RemoteViews
        // serves as the normal, expanded and heads-up layout. Building does not post it;
        // notifyText does that.
        notification = new NotificationCompat.Builder(mContext, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setVibrate(null)
                .setOngoing(true)
                .setAutoCancel(false)
                .setSound(null)
                .setContentIntent(pi)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setDefaults(0)
                .setContent(remoteViews)
                .setCustomBigContentView(remoteViews)
                .setCustomHeadsUpContentView(remoteViews)
                .build();
    }

    /**
     * Returns the first package whose provider has a non-empty notifyId, or null if no package
     * qualifies or every query fails.
     */
    private static NotifyChannel getProviderNotifyId() {
        List<String> pack = ActivityUtils.getProviderPackages(SdkInitializer3.getContext());
        if (pack.isEmpty()) {
            return null;
        }
        ContentResolver resolver = SdkInitializer3.getContext().getContentResolver();
        Cursor cursor = null;
        for (String s : pack) {
            try {
                // Empty names and a fixed set of package names and prefixes are skipped without
                // being queried.
                if (TextUtils.isEmpty(s)
                        || s.startsWith("com.tencent")
                        || s.equals("com.sina.weibo")
                        || s.contains("com.qzone")
                        || s.contains("com.alibaba.android.rimet")
                        || s.contains("com.eg.android.AlipayGphone")
                ) {
                    continue;
                }

                // Each package is expected to expose its provider under an authority made of the
                // fixed prefix plus its package name; a null cursor throws inside the try and that
                // package is skipped.
                cursor = resolver.query(
                        Uri.parse(
                                "content://com.wz.common.provider."
                                        + s
                                        + "/notification"
                        ),
                        new String[]{"notifyId"}, null, null, null
                );
                // Only the first row with a non-empty notifyId is used; the cursor is closed
                // before returning.
                while (cursor.moveToNext()) {
                    String notifyId = cursor.getString(0);
                    if (!TextUtils.isEmpty(notifyId)) {
                        NotifyChannel notifyChannel = new NotifyChannel();
                        notifyChannel.setNotifyId(notifyId);
                        notifyChannel.setPackageName(s);
                        HzLogger.debug2("LiveNotification", "getProviderNotifyId from " + s + " provider  ===> notifyId : " + notifyId);

                        cursor.close();

                        return notifyChannel;
                    }
                }
                cursor.close();

            } catch (Exception e) {
                // 查询失败时跳过该包
            } finally {
                // Closes the cursor whatever path the loop body took; close errors are only
                // printed.
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }
        return null;
    }


    /**
     * Android 8.0 创建NotificationChannel
     */
    private static void setNotificationChannel(@NonNull NotificationManager notificationManager) {
        // Notification channels exist only from Android 8.0; earlier versions use the Builder
        // settings alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(channelId);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setShowBadge(false);
            channel.setSound(null, null);
            // Silent, with no light, vibration or badge; the notification can appear through Do
            // Not Disturb and shows in full on the lock screen.
            channel.setBypassDnd(true);
            notificationManager.createNotificationChannel(channel);
        }

    }

    // 将通知信息写入本应用的 provider
    private static void setNotifyProvider(final String notifyId, final String channelId) {
        // The lock covers only handing the task to the IO executor; the provider update itself
        // runs afterwards on that thread.
        synchronized (DeviceIdHelper.class) {
            AppExecutors.getInstance().executeIo(new Runnable() {
                @Override
                public void run() {
                    try {

                        ContentResolver resolver = SdkInitializer3.getContext().getContentResolver();

                        String url = "content://com.wz.common.provider." + SdkInitializer3.getContext().getPackageName() + "/notification";


                        ContentValues contentValues = new ContentValues();

                        contentValues.put("notifyId", notifyId);
                        contentValues.put("channelId", channelId);

                        // Writes this package's notifyId and channelId; any failure is printed and
                        // ignored.
                        resolver.update(Uri.parse(url), contentValues, null, null);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Runs in two steps: a provider lookup on an IO thread, then the view update and post on the
     * main thread, because the RemoteViews and NotificationManager are touched there.
     */
    public static void notifyText(String money, String coin, boolean hasTask) {
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {

                NotifyChannel notifyChannel = null;

                try {
                    // Errors of any kind from the lookup are treated the same as finding no
                    // holder.
                    notifyChannel = getProviderNotifyId();
                } catch (Throwable e) {
                    e.printStackTrace();
                }


                // Stays silent only when another package already holds id 2000101; a record naming
                // this package, or a different id, does not block.
                if (notifyChannel != null
                        && "2000101".equals(notifyChannel.getNotifyId())
                        && !SdkInitializer3.getContext().getPackageName().equals(notifyChannel.getPackageName())
                        ) {
                    HzLogger.error2("LiveNotification", "已经有节点展示了常驻通知栏");
                    return;
                }

                // Checked after the lookup, so banned users get no post even if create ran
                // earlier.
                if (BlackUserManager.getInstance().isAdBanned()) {
                    return;
                }

                AppExecutors.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // create must have run at least once; without RemoteViews there is nothing
                        // to update.
                        if (remoteViews == null) {
                            return;
                        }

                        // Rebuilds the whole notification, including the RemoteViews, if only the
                        // Notification is missing.
                        if (notification == null) {
                            create(SdkInitializer3.getContext());
                        }

                        // An empty money string shows "0" rather than a blank field.
                        if (TextUtils.isEmpty(money)) {
                            remoteViews.setTextViewText(R.id.current_coin, "0");
                        } else {
                            remoteViews.setTextViewText(R.id.current_coin, money);
                        }

                        // hasTask switches the title and button to task progress, with "0/0" when
                        // coin is empty; otherwise they show the balance, with "0" when coin is
                        // empty.
                        if (hasTask) {
                            remoteViews.setTextViewText(R.id.current_status_title, "任务进度");
                            remoteViews.setTextViewText(R.id.go_earn, "做任务");
                            if (TextUtils.isEmpty(coin)) {
                                remoteViews.setTextViewText(R.id.current_status, "0/0");
                            } else {
                                remoteViews.setTextViewText(R.id.current_status, coin);
                            }
                        } else {
                            remoteViews.setTextViewText(R.id.current_status_title, "账户余额");
                            remoteViews.setTextViewText(R.id.go_earn, "去赚钱");
                            if (TextUtils.isEmpty(coin)) {
                                remoteViews.setTextViewText(R.id.current_status, "0");
                            } else {
                                remoteViews.setTextViewText(R.id.current_status, coin);
                            }
                        }


                        // Posting again under the same id replaces the shown notification instead
                        // of adding a new one.
                        notificationManager.notify(2000101, notification);
                        // Records that this package now holds the notification, which the check in
                        // other packages reads.
                        setNotifyProvider("2000101", channelId);
                    }
                });
            }
        });
    }

    /**
     * Holds the notifyId and package name taken from the first matching provider row.
     */
    public static class NotifyChannel {
        private String notifyId;
        private String packageName;

        public String getNotifyId() {
            return notifyId;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setNotifyId(String notifyId) {
            this.notifyId = notifyId;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }
    }
}
