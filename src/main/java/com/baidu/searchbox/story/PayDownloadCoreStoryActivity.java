/*
 * Runs a floating screen that checks a book's offline-download status and offers to download the
 * book. onCreate reads the book's values from the intent and sends itself a message type, by
 * default 1. The static handler then shows a loading view and calls loadStoryStatus, which starts
 * an async size task for the book's gid; if any precondition fails, it sends message 2 instead,
 * which finishes the screen with a network-error toast. A result arriving as message 4 is split by
 * its code into the download path, a login step or a pay dialog. On the download path a
 * book-detail check can divert to a guide screen; otherwise message 5 shows the confirm dialog,
 * titled with the size that buildTotalItems formats.
 */
package com.baidu.searchbox.story;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.android.ext.widget.dialog.BdDialog;
import com.baidu.searchbox.novel.common.ui.bdview.loadingview.LoadingView;
import com.example.novelaarmerge.R;
import com.lanmelor.DownloadCancelClickListener;
import com.lanmelor.ConfirmItemClickListener;
import com.lanmelor.DownloadAllConfirmClickListener;
import com.lanmelor.AppEnvironment;
import com.lanmelor.StringUtils3;
import com.lanmelor.SearchBoxDownloadDao;
import com.lanmelor.Placeholder;
import com.lanmelor.ResultCallback8;
import com.lanmelor.DownloadTaskInfo;
import com.lanmelor.NovelUtils3;
import com.lanmelor.DownloadDialogItem;
import com.lanmelor.NovelUtils4;
import com.lanmelor.NovelOfflineSizeTask;
import com.lanmelor.DownloadMessageSender;
import com.lanmelor.NovelShelfManager;
import com.lanmelor.ReaderHelper2;
import com.lanmelor.LoginStatEvent;
import com.lanmelor.CancelItemClickListener;
import com.lanmelor.OfflineSizeResult;
import com.lanmelor.SettingsManager;
import com.lanmelor.NovelUtility;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;

import app.novel.bookshelf.ReaderMenuManager;
import app.novel.sdk.ui.widget.toast.ToastHelper;
import app.novel.ui.FloatingNovelActivity;

public class PayDownloadCoreStoryActivity extends FloatingNovelActivity {
    public static final boolean DEBUG = AppEnvironment.isDebug;
    public static boolean sLoggingOverride = false;

    /**
     * Book values passed in the intent under key_novel_values; if the extra is missing this is
     * null, and loadStoryStatus falls straight through to message 2.
     */
    public ContentValues novelValues;
    /**
     * Book id copied from novelValues by loadStoryStatus; it stays null until then, and messages 4
     * and 5 read it.
     */
    public Long gid;
    /**
     * Last chapter id from key_last_cid; when non-empty it becomes the size task's cid.
     */
    public String lastCid;

    /**
     * Created together with the activity, so it is bound to the looper of the thread building the
     * activity; every change of what the screen shows goes through its messages.
     */
    public Handler handler = new PayDownloadHandler(this);
    public static Handler getHandler(PayDownloadCoreStoryActivity owner) { return owner.handler; }
    public static ContentValues getDownloadValues(PayDownloadCoreStoryActivity owner) { return owner.novelValues; }

    /** Set once the user confirmed downloading the whole book. */
    public static boolean downloadAllConfirmed;

    /**
     * Holds the activity only weakly, so queued messages don't keep a finished activity reachable;
     * a message that arrives after the activity was collected is dropped.
     */
    public static class PayDownloadHandler extends Handler {
        public WeakReference<PayDownloadCoreStoryActivity> activityRef;

        public PayDownloadHandler(PayDownloadCoreStoryActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (activityRef == null) {
                return;
            }
            PayDownloadCoreStoryActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // Message types: 1 load, 2 finish with error toast, 3 error toast only, 4 size result,
            // 5 show dialog; any other value is ignored.
            switch (msg.what) {
                case 1:
                    activity.setContentView(new LoadingView(activity));
                    loadStoryStatus(activity);
                    break;
                case 4:
                    OfflineSizeResult buyEntity = (OfflineSizeResult) msg.obj;
                    int code = buyEntity.result.code;

                    // Result codes: 100 normal, 200 needs login, 101 needs payment; any other code
                    // matches no branch and nothing happens.
                    boolean isResultNormal =
                            code == 100;
                    // status is normal
                    if (isResultNormal) {
                        // A gid of 0 passes the check in loadStoryStatus but stops here, so no
                        // dialog appears for it.
                        if (activity.gid > 0L) {
                            NovelShelfManager.getInstance().fetchBookDetail(activity.gid, new ResultCallback8() {
                                @Override
                                public void onResult(DownloadTaskInfo bookDetailInfo) {
                                    // 继续试读的判断
                                    if (bookDetailInfo != null && (bookDetailInfo.isTrial || bookDetailInfo.request != null)) {
                                        // Trial takes precedence: a book that is a trial and also
                                        // has a request is reported only as 7daysfree.
                                        if (bookDetailInfo.isTrial) {
                                            NovelShelfManager.getInstance().report("7daysfree","");
                                        } else if (bookDetailInfo.request != null) {
                                            NovelShelfManager.getInstance().report("membership","");
                                        }
                                        ReaderMenuManager.startGuideActivity(activity);
                                        activity.finish();
                                        return;
                                    }
                                    if (DEBUG) {
                                        Log.v("PayDownload", "PayDownload onSuccess result status is normal.");
                                    }
                                    // Posting message 5 instead of showing the dialog here puts
                                    // the dialog back on the handler's thread, whatever thread
                                    // this callback runs on.
                                    Message message = Message.obtain();
                                    message.what = 5;
                                    message.obj = buyEntity;
                                    activity.handler.sendMessage(message);
                                }
                            });
                        }
                    } else {
                        boolean isLoginToPay = code == 200;
                        if (isLoginToPay) {
                            if (DEBUG) {
                                Log.v("PayDownload", "PayDownload handleResponse result status isn't login.");
                            }
                            // the login request itself is not made here
                            new Placeholder();
                            AppEnvironment.getContext();
                            new LoginStatEvent("login", "native", "novel_download");
                        }

                        boolean isPayToRead = code == 101;
                        if (isPayToRead) {
                            if (DEBUG) {
                                Log.v("PayDownload", "PayDownload handleResponse result status isn't pay.");
                            }
                            // Reads gid from the values map again and passes it as text to the pay
                            // dialog.
                            Long gid = null;
                            if (activity.novelValues != null) {
                                gid = activity.novelValues.getAsLong("gid");
                            }
                            NovelUtility.showPayDialog(activity, R.string.offline_pay_dialog_toast_text,
                                    String.valueOf(gid), "", "offline");
                        }
                    }
                    break;
                case 3:
                    // Unlike case 2, the screen stays open after the toast.
                    ToastHelper.make(activity, R.string.novel_net_error).show(false);

                    break;
                case 2:
                    activity.finish();
                    ToastHelper.make(activity, R.string.novel_net_error).show(false);

                    break;
                case 5:
                    OfflineSizeResult offlineBuyEntity = (OfflineSizeResult) msg.obj;
                    activity.showPayDownloadDialog(offlineBuyEntity);
                    SearchBoxDownloadDao dao = SearchBoxDownloadDao.getInstance();
                    if (dao.hasDownload(dao.loadDownloadRecord(activity.gid))) {
                        offlineBuyEntity.setSize(0L);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public static void loadStoryStatus(PayDownloadCoreStoryActivity activity) {
        // Both the values map and a network connection are needed; without either, with a null or
        // negative gid, or when loadAsync returns false, control drops to message 2 below.
        if (activity.novelValues != null && NovelUtils3.isNetworkAvailable()) {
            activity.gid = activity.novelValues.getAsLong("gid");
            if (activity.gid != null && activity.gid >= 0L) {
                activity.novelValues.getAsBoolean("key_exist_story");
                activity.lastCid = activity.novelValues.getAsString("key_last_cid");

                NovelOfflineSizeTask task = new NovelOfflineSizeTask(activity.gid);
                if (!TextUtils.isEmpty(activity.lastCid)) {
                    task.cid = activity.lastCid;
                }
                // The callback is given the activity itself; loadAsync returning true means the
                // task was started and the result is awaited, so no message is sent here.
                task.callback = new DownloadMessageSender(activity);
                if (task.loadAsync()) {
                    return;
                }
            }
        }
        Message message = Message.obtain();
        message.what = 2;
        activity.handler.sendMessage(message);
    }

    @SuppressLint("PrivateResource")
    public final View createDialogView(Context context, OfflineSizeResult buyEntity) {
        RelativeLayout container = (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.novel_download_dlg, null, false);

        TextView msgTextView = (TextView) container.findViewById(R.id.msg);
        msgTextView.setTextColor(NovelUtils4.getColorById(R.color.GC4));
        TextView textView = (TextView) container.findViewById(R.id.text1);
        textView.setTextColor(NovelUtils4.getColorById(R.color.GC1));
        ArrayList<DownloadDialogItem> items = buildTotalItems(buyEntity);
        DownloadDialogItem item = items.get(0);
        textView.setText(item.text);
        return container;
    }

    /**
     * Builds the size title by formatting the free or the pay string resource with a size text.
     * Sizes of zero or less use a fixed escaped text, sizes under 1024 go through formatBytes with
     * B, and larger ones are scaled to KB, MB or GB with at most two decimals.
     */
    public final ArrayList<DownloadDialogItem> buildTotalItems(OfflineSizeResult buyEntity) {
        ArrayList<DownloadDialogItem> items = new ArrayList<DownloadDialogItem>();

        int resId = R.string.novel_offline_total_title;
        if (!buyEntity.isFree) {
            resId = R.string.novel_offline_pay_total_title;
        }
        long size = buyEntity.size;
        String sizeString;
        if (size <= 0L) {
            sizeString = "\u672a\u77e5";
        } else if (size < 1024L) {
            sizeString = StringUtils3.formatBytes(size, "B");
        } else {
            float value;
            String unit;
            if (size < 1048576L) {
                // Example: 1536 bytes gives 1536 / 1024 = 1.5, shown as 1.5KB; 2621440 bytes
                // reaches the MB branch, and dividing by 1048576 gives 2.5MB.
                value = size / 1024.0F;
                unit = "KB";
            } else if (size < 1073741824L) {
                value = size / 1.048576E06F;
                unit = "MB";
            } else {
                value = size / 1.0737418E09F;
                unit = "GB";
            }
            // The pattern drops trailing zeros and keeps at most two decimals, so 2.0 prints as 2
            // and 1.2345 as 1.23.
            sizeString = new DecimalFormat("####.##").format(value) + unit;
        }
        String title = getString(resId, sizeString);
        items.add(new DownloadDialogItem(title, 100));

        return items;
    }

    @SuppressLint("PrivateResource")
    public final void showPayDownloadDialog(OfflineSizeResult buyEntity) {
        // Skips the dialog when the activity is already finishing, for example after the guide
        // path or message 2.
        if (isFinishing()) {
            return;
        }
        String title = getString(R.string.story_offline);

        // The content view is inflated with the application context, not the activity.
        View contentView = createDialogView(getApplicationContext(), buyEntity);
        DownloadCancelClickListener cancelListener = new DownloadCancelClickListener(this);

        DownloadAllConfirmClickListener ownloadAllListener = new DownloadAllConfirmClickListener(this);
        BdDialog.Builder builder = new BdDialog.Builder()
                .setTitle(title);
        builder.contentView = contentView;
        // The cancel button wraps DownloadCancelClickListener and the confirm button wraps
        // DownloadAllConfirmClickListener; both listeners are bound to this activity.
        builder.addButton(new BdDialog.ButtonItem(
                "取消", ReaderHelper2.getColorResId("R.color.GC1"), new CancelItemClickListener(cancelListener)))
                        .addButton(new BdDialog.ButtonItem(
                                "马上离线", ReaderHelper2.getColorResId("R.color.GC1"), new ConfirmItemClickListener(ownloadAllListener)))
                        .show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the settings manager reports the feature disabled, the screen closes before any
        // values are read or messages sent.
        if (!SettingsManager.getInstance().isEnabled()) {
            finish();
            return;
        }

        Intent intent = getIntent();
        novelValues = intent.getParcelableExtra("key_novel_values");

        // Callers may choose the first message. Without the extra it is 1, which starts loading,
        // while 2 would close the screen at once with the error toast.
        int msgType = intent.getIntExtra("MSG_TYPE_KEY", 1);
        handler.sendEmptyMessage(msgType);
    }
}
