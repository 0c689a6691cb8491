/*
 * Shows the SDK's dialogs (update, exit, index notice, real-name, share, permission, privacy,
 * intercept, recommend) and decides when an interstitial ad follows a dialog close. A lazily
 * created singleton holds the shared state: the tap counter used by checkMistakeTask, two
 * dialog-close counters and the interstitial close time read by the two should-show checks, and
 * the last fetched notice with its shown flag. Methods backed by the network post a request from
 * an IO executor and act on it in a CommonObserver. On usable data they build a dialog and either
 * show it at once or hand it to DialogQueueManager; otherwise they call the caller's callback
 * directly so the caller's flow can go on. checkUpdate passes the version response through
 * stopped-product, diversion and update branches and ends in handleNewVersion or in the callback.
 */
package com.hz.wzsdk.core.api;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.hz.lib.xutil.XUtil;
import com.hz.lib.xutil.data.SPUtils;
import com.hz.lib.xutil.resources.ResUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.base.dialog.BaseDialog;
import com.hz.wzsdk.common.http.CommonObserver;
import com.hz.wzsdk.common.http.HttpClient;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.core.R;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.bll.dialog.DialogQueueManager;
import com.hz.wzsdk.core.bll.dynamic.entity.NewDynamicConfig;
import com.hz.wzsdk.core.entity.ResultBean;
import com.hz.wzsdk.core.entity.dialog.AppRecDetailVO;
import com.hz.wzsdk.core.entity.dialog.ExitTipBean;
import com.hz.wzsdk.core.entity.dialog.IndexNoticeBean;
import com.hz.wzsdk.core.entity.dialog.InterceptBean;
import com.hz.wzsdk.core.entity.stat.ShareLoc;
import com.hz.wzsdk.core.entity.upgrade.VersionBean;
import com.hz.wzsdk.core.share.HZShareListener;
import com.hz.wzsdk.core.share.ShareManager;
import com.hz.wzsdk.core.ui.dialog.AuthRealNameDialog;
import com.hz.wzsdk.core.ui.dialog.CheckVersionDialog;
import com.hz.wzsdk.core.ui.dialog.CommonOneBtnDialog;
import com.hz.wzsdk.core.ui.dialog.ExitDialog;
import com.hz.wzsdk.core.ui.dialog.InterceptDialog;
import com.hz.wzsdk.core.ui.dialog.IndexNoticeDialog;
import com.hz.wzsdk.core.ui.dialog.InterCeptDialog;
import com.hz.wzsdk.core.ui.dialog.IsActiveDialog;
import com.hz.wzsdk.core.ui.dialog.PermissionRefuseDialog;
import com.hz.wzsdk.core.ui.dialog.PrivacyDescDialog;
import com.hz.wzsdk.core.ui.dialog.PrivacyDialog;
import com.hz.wzsdk.core.ui.window.ActivityNoticeWindow;
import com.lanmelor.AdManager;
import com.lanmelor.AppExecutors;
import com.lanmelor.BackgroundWork;
import com.lanmelor.ConfigManager3;
import com.lanmelor.HzLogger;
import com.lanmelor.RecommendAppDialog;
import com.lanmelor.RequestBodyFactory;
import com.lanmelor.WzApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * 弹窗相关操作
 */
public class DialogApi {
    /**
     * Shared instance, public and filled in by getInstance; every counter and notice field below
     * lives on whichever object this field holds.
     */
    public static DialogApi instance;

    /**
     * Creates the object on the first call that finds the field null and returns the stored object
     * on later calls.
     */
    public static DialogApi getInstance() {
        if (null == instance) {
            instance = new DialogApi();
        }
        return instance;
    }

    /**
     * 误触任务计数
     */
    public int mistakeCount = 0;

    /**
     * 误触计算
     */
    public void addMistakeTask() {
        mistakeCount++;
    }

    public int getMistakeTask() {
        return mistakeCount;
    }

    /**
     * Decides whether the accumulated tap count has reached a target taken from the mistake-touch
     * config, and resets the count to 0 each time it returns true. With no config, or with both
     * bounds 0, it returns false and keeps the count.
     */
    public boolean checkMistakeTask() {
        NewDynamicConfig.MistakeTouchConf mistakeConf = ConfigManager3.getInstance().getMistakeTouchConf2();
        if (mistakeConf == null) {
            return false;
        }

        Log.e("pgiapc666", " AdDialog 延时展示 " + mistakeConf.getMaxIntervalNum() + " -- " + mistakeConf.getMinIntervalNum() + " now " + mistakeCount);

        //未配置误触区间
        if (mistakeConf.getMinIntervalNum() == 0 && mistakeConf.getMaxIntervalNum() == 0) {
            return false;
        }

        // Entered only when max is at or below the count and min is above it, which needs max <
        // min; because max <= count already holds, the inner test passes and the count resets.
        // Example: min 5, max 2, count 3 gives true; min 5, max 0 gives true for every count from
        // 0 to 4.
        if (mistakeConf.getMinIntervalNum() > mistakeCount && mistakeConf.getMaxIntervalNum() <= mistakeCount) {
            if (mistakeCount >= mistakeConf.getMaxIntervalNum()) {
                mistakeCount = 0;
                return true;
            }
            return false;
        }

        int interval = 0;
        Random random = new Random();
        // When max does not exceed min the target is min itself, which also keeps nextInt from
        // getting a zero or negative bound. Example: min 4, max 4 returns true once the count
        // reaches 4.
        if (mistakeConf.getMaxIntervalNum() <= mistakeConf.getMinIntervalNum()) {
            interval = mistakeConf.getMinIntervalNum();
        } else {
            // The target is drawn anew on every call, so true needs the count to reach this call's
            // draw. nextInt's bound is exclusive: min 3 and max 6 draw 3, 4 or 5, never 6.
            interval = random.nextInt(mistakeConf.getMaxIntervalNum() - mistakeConf.getMinIntervalNum()) + mistakeConf.getMinIntervalNum();
        }

        // A count at or past the target ends the cycle: reset, then true. Example: min 3, max 6,
        // count 4 returns true only if this call drew 3 or 4.
        if (interval <= mistakeCount) {
            mistakeCount = 0;//初始化
            return true;
        }

        return false;
    }

    /**
     * 初始化检查更新
     *
     * @param mActivity
     */
    public void checkUpdate(Activity mActivity) {
        // Delegates with no callback; the next overload then passes needUpdate true, so a new
        // version gets the update prompt.
        this.checkUpdate(mActivity, null);
    }

    /**
     * Result callback for checkUpdate. On the paths below, onNoUpdate or onUpdate comes before
     * onComplete. A failed request gives onCheckFail alone, with no onComplete. An unusable
     * Activity, an error response or an empty response gives onComplete alone. The stopped-product
     * path calls none of these methods.
     */
    public interface OnCheckUpdateCallback {

        void onNoUpdate();//无需更新

        void onUpdate();//需要更新

        void onComplete();//检查更新处理完成

        void onCancelUpdate();//取消更新提示

        void onCheckFail();//检查失败
    }

    /**
     * 检查更新，参数说明
     *
     * @param activity 请传入当前操作界面，用于显示相关操作界面
     * @param callback 回调接口
     */
    public void checkUpdate(Activity activity, OnCheckUpdateCallback callback) {
        this.checkUpdate(activity, callback, true);
    }

    /**
     * Raised by each showChap call that passes the SDK-type gate; compared with the close-pop
     * minimum.
     */
    public int gameShowDialogCount = 0;
    /**
     * Millisecond timestamp compared with System.currentTimeMillis(). Both interstitial checks
     * read it, and no statement in this class writes it, so while it is 0 the elapsed time spans
     * the whole epoch and the time gate passes.
     */
    public long interstitialCloseTime = 0;
    /**
     * Raised by each showActivityChap call; compared with the activity plaque threshold.
     */
    public int activityShowDialogCount = 0;

    //是否成功显示到插页
    public void showChap(Activity activity) {
        HzLogger.debugDefault("showChap SdkType" + WZSDK.getSdkType());
        // Only SDK types 3 and 4 count or show anything; other types return before the counter
        // moves.
        if (WZSDK.getSdkType() != 3 && WZSDK.getSdkType() != 4) {
            return;
        }
        // The counter rises before the check, so with a minimum of 3 the third call is the first
        // that can show the ad. Nothing in this method resets the counter after an ad.
        getInstance().gameShowDialogCount++;
        if (getInstance().shouldShowCloseInterstitial()) {
            AdManager.getInstance().showInterstitialVideo(activity, false, AdConfig.mAdConfigBean.getInterstitialContinuousID(), ContentConfig.mBaseFinalBean.getHzAdLocation().getClosedad(), null);
        }
    }

    /**
     * Returns true only when the close-pop config exists, its switch is 1, its minimum is
     * positive, the counter has reached the minimum, and at least the configured number of seconds
     * has passed since interstitialCloseTime. Example: minimum 3, time 30 s, counter 3 and last
     * close 40 s ago gives true; last close 20 s ago gives false.
     */
    public final boolean shouldShowCloseInterstitial() {
        //检测是否显示关闭弹窗插屏广告
        NewDynamicConfig newDynamicConfig = ConfigManager3.getInstance().getConfig();
        if (newDynamicConfig == null || newDynamicConfig.getAppIn() == null || newDynamicConfig.getAppIn().getClosePopChap() == null) {
            HzLogger.debug2("关闭广告弹插屏", "未获取到配置");
            return false;
        }
        HzLogger.debug2("关闭广告弹插屏 gameShowDialogCount", "" + gameShowDialogCount);
        HzLogger.debug2("关闭广告弹插屏 interstitialCloseTime", "" + (System.currentTimeMillis() - interstitialCloseTime));
        if (newDynamicConfig.getAppIn().getClosePopChap().getShowInterstitialSwitch() != 1 || newDynamicConfig.getAppIn().getClosePopChap().getShowInterstitialMinimumNum() <= 0) {
            return false;
        }
        if (gameShowDialogCount < newDynamicConfig.getAppIn().getClosePopChap().getShowInterstitialMinimumNum()) {
            return false;
        }
        // The 1000L literal makes the seconds-to-milliseconds product a long, the same type as
        // currentTimeMillis.
        if (System.currentTimeMillis() - interstitialCloseTime < newDynamicConfig.getAppIn().getClosePopChap().getShowInterstitialTime() * 1000L) {
            return false;
        }
        return true;
    }

    /**
     * Same flow as showChap but with no SDK-type gate and with its own counter. It uses the same
     * interstitial placement and the same interstitialCloseTime as the close-pop path.
     */
    public void showActivityChap(Activity activity) {
        getInstance().activityShowDialogCount++;
        if (getInstance().shouldShowActivityInterstitial()) {
            AdManager.getInstance().showInterstitialVideo(activity, false, AdConfig.mAdConfigBean.getInterstitialContinuousID(), ContentConfig.mBaseFinalBean.getHzAdLocation().getClosedad(), null);
        }
    }

    public final boolean shouldShowActivityInterstitial() {
        //检测是否显示活动弹窗插屏广告
        NewDynamicConfig newDynamicConfig = ConfigManager3.getInstance().getConfig();
        // A missing config, or a threshold of 0 or below, turns the activity interstitial off.
        if (newDynamicConfig == null || newDynamicConfig.getAdcontrol() == null || newDynamicConfig.getAdcontrol().getEvent_advertising_configuration() == null ||
                newDynamicConfig.getAdcontrol().getEvent_advertising_configuration().getClosePop_ups_table_plaque() <= 0) {
            HzLogger.debug2("活动广告配置", "未获取到配置");
            return false;
        }
        int showActivityInterstitialMinimumNum = newDynamicConfig.getAdcontrol().getEvent_advertising_configuration().getClosePop_ups_table_plaque();
        int showActivityInterstitialTime = newDynamicConfig.getAdcontrol().getEvent_advertising_configuration().getInterval_time_table_plaque();
        HzLogger.debug2("活动广告配置", "关闭弹窗多少次触发插屏：" + showActivityInterstitialMinimumNum + "，目前关闭弹窗多少次：" + activityShowDialogCount);
        HzLogger.debug2("活动广告配置", "触发插屏间隔时间（秒）：" + showActivityInterstitialTime + "，目前关闭插屏多少时间：" + (System.currentTimeMillis() - interstitialCloseTime) / 1000L);
        // Example: threshold 5 and interval 60 s; the fifth call returns true when the last close
        // was more than 60 s ago. An interval of 0 lets every call from the fifth on pass the time
        // gate.
        if (activityShowDialogCount < showActivityInterstitialMinimumNum) {
            return false;
        }
        if (System.currentTimeMillis() - interstitialCloseTime < showActivityInterstitialTime * 1000L) {
            return false;
        }
        return true;
    }

    /**
     * 展示实名认证弹框
     *
     * @param mActivity 请传入当前操作界面，用于显示相关操作界面
     * @param callback  回调监听事件
     */
    public void showAuthRealName(Activity mActivity, BonusCallback callback) {
        // A finishing or destroyed Activity cannot host a dialog, so the method returns without
        // calling the callback.
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            Log.d("pgaipc666", "实名认证弹框--->参数异常" + mActivity + "  -- " + (mActivity != null && mActivity.isFinishing()) + "  --  " + (mActivity != null && mActivity.isDestroyed()));
            return;
        }

        // The dialog's close reaches the caller as onSkip, and any failure reaches it as a fixed
        // message instead of the dialog's errMsg. Each forward is skipped when callback is null.
        new AuthRealNameDialog(mActivity, new AuthRealNameDialog.RealNameCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    Log.d("pgaipc666", "实名认证弹框--->onSuccess()");
                    callback.onSuccess();
                }
            }

            @Override
            public void onClose() {
                if (callback != null) {
                    Log.d("pgaipc666", "实名认证弹框--->onSkip()");
                    callback.onSkip();
                }
            }

            @Override
            public void onFail(String errMsg) {
                if (callback != null) {
                    Log.d("pgaipc666", "实名认证弹框--->onFail()");
                    callback.onFail("实名认证失败。");
                }
            }
        }).show();
    }

    /**
     * 展示分享弹框
     *
     * @param activity 请传入当前操作界面，用于显示相关操作界面
     * @param callback 回调监听事件
     */
    public void showShareBonus(Activity activity, int bonusColor, String bonusText, BonusCallback callback) {
        // Returns silently for an unusable Activity; the callback hears nothing.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // A share result maps to onSuccess. Cancel and error both map to onFail with the same
        // share-failed string, so the caller cannot tell them apart.
        ShareManager.INSTANCE.share(activity, ShareLoc.GAME, new HZShareListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResult() {
                if (callback != null) {
                    Log.e("pgaipcdialogapi", "分享成功~~~");
                    callback.onSuccess();
                }
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onFail(ResUtils.getString(R.string.hzwz_tips_share_failed));
                }
            }

            @Override
            public void onError(String errorMsg) {
                if (callback != null) {
                    callback.onFail(ResUtils.getString(R.string.hzwz_tips_share_failed));
                }
            }
        });
    }

    /**
     * Three-way result used by showAuthRealName and showShareBonus; onSkip is sent only by the
     * real-name dialog's close.
     */
    public interface BonusCallback {
        void onSuccess();

        void onSkip();

        void onFail(String errMsg);
    }

    public interface BonusActionCallback {
        void onFail(String errMsg);

        void onSuccess(String result, boolean state);

        void videoClose();
    }

    /**
     * Forwards to ShareManager's two-argument share, passing the caller's listener straight
     * through with no Activity check.
     */
    public void showShareDialog(Activity mActivity, HZShareListener listener) {
        ShareManager.INSTANCE.share(mActivity, listener);
    }

    /**
     * 展示退出弹框
     *
     * @param mActivity 请传入当前操作界面，用于显示相关操作界面
     */
    public void showExitDialog(Activity mActivity) {
        // With no callback, an error, empty or failed response ends with nothing shown and no one
        // told.
        this.showExitDialog(mActivity, null);
    }

    /**
     * Last notice parsed by showIndexNoticeDialog; each non-error response overwrites it,
     * including with null.
     */
    public IndexNoticeBean indexNoticeBean;
    /**
     * Set true when the stored id matches the current notice. This class has no statement that
     * sets it back to false, so once set it stays true for later calls on the same instance.
     */
    public boolean noticeShown = false;

    /**
     * 展示退出弹框
     *
     * @param mActivity    请传入当前操作界面，用于显示相关操作界面
     * @param exitCallback 退出回调，请求失败或无数据时直接回调exit
     */
    public void showExitDialog(Activity mActivity, ExitDialog.OnExitCallback exitCallback) {
        // An unusable Activity returns before the request and before exitCallback, so the caller
        // is not told to exit.
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }

        CommonObserver<ResultBean> observer = new CommonObserver<ResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }

            @Override
            public void onSuccess(ResultBean response) {
                super.onSuccess(response);
                // Only a non-error response with a parsable ExitTipBean leads to the exit dialog.
                // Error, empty data and request failure call exitCallback.exit() directly so the
                // caller can leave anyway.
                if (!response.getError()) {
                    ExitTipBean exitTipBean = response.getJavaBean(ExitTipBean.class);
                    if (exitTipBean != null) {
                        ExitDialog exitDialog = new ExitDialog(mActivity, exitTipBean).setExitCallback(exitCallback);
                        // Queued instead of shown, so it waits its turn in DialogQueueManager; the
                        // dialog itself carries exitCallback.
                        DialogQueueManager.INSTANCE.addTask(mActivity, exitDialog, true);
                    } else {
                        if (exitCallback != null) {
                            exitCallback.exit();
                        }
                    }
                } else {
                    if (exitCallback != null) {
                        exitCallback.exit();
                    }
                }
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                if (exitCallback != null) {
                    exitCallback.exit();
                }
            }
        };
        // The signed logoutApp request is sent from the single IO executor, and its response
        // reaches the observer above.
        AppExecutors.getInstance().executeSingleIo(new BackgroundWork() {
            @Override
            public void work(Object... params) {
                HttpClient.INSTANCE.execute(HttpClient.INSTANCE.getService(WzApi.class).logoutApp(RequestBodyFactory.getSignedParams()),
                        observer);
            }
        });
    }

    /**
     * isDirect picks the class. InterceptDialog, which also takes oldPackageName, is shown at
     * once; InterCeptDialog, built without the package name, goes through the queue. Both get the
     * same buttonListener.
     */
    public void showInterceptDialog(Activity mActivity, int noticeMode, InterceptBean interceptBean, InterceptDialog.ButtonListener buttonListener, boolean isDirect, String oldPackageName) {
        if (isDirect) {
            InterceptDialog interceptDialog = new InterceptDialog(mActivity, noticeMode, interceptBean, oldPackageName);
            interceptDialog.setButtonListener(buttonListener);
            interceptDialog.show();
        } else {
            InterCeptDialog dialog = new InterCeptDialog(mActivity, noticeMode, interceptBean);
            dialog.setButtonListener(buttonListener);
            DialogQueueManager.INSTANCE.addTask(mActivity, dialog);
        }
    }

    /**
     * isDirect shows a RecommendAppDialog at once; otherwise an IsActiveDialog with the same data
     * is queued.
     */
    public void showIsActiveDialog(Activity mActivity, int noticeMode, AppRecDetailVO recBean, boolean isDirect) {
        if (isDirect) {
            new RecommendAppDialog(mActivity, noticeMode, recBean).show();
        } else {
            IsActiveDialog dialog = new IsActiveDialog(mActivity, noticeMode, recBean);
            DialogQueueManager.INSTANCE.addTask(mActivity, dialog);
        }
    }

    /**
     * 展示首页公告弹框
     *
     * @param mActivity 请传入当前操作界面，用于显示相关操作界面
     */
    public void showIndexNoticeDialog(Activity mActivity) {
        // Uses mode 1 with no callback, so the fallback paths below have nothing to call.
        this.showIndexNoticeDialog(mActivity, 1, null);
    }

    /**
     * 展示首页公告弹框
     *
     * @param mActivity      请传入当前操作界面，用于显示相关操作界面
     * @param noticeCallback 回调监听事件
     */
    public void showIndexNoticeDialog(Activity mActivity, int noticeMode, IndexNoticeDialog.NoticeCallback noticeCallback) {
        // An unusable Activity returns before the request, and noticeCallback is not called.
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }

        CommonObserver<ResultBean> observer = new CommonObserver<ResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }

            @Override
            public void onSuccess(ResultBean response) {
                super.onSuccess(response);
                if (!response.getError()) {
                    // Stored on the shared field before use, so each later call replaces it.
                    indexNoticeBean = response.getJavaBean(IndexNoticeBean.class);
                    if (indexNoticeBean != null) {
                        // Seen-notice record: the key and the value are both the notice id as a
                        // string, so id 42 stores "42" under "42". An empty stored value means
                        // this id has not been shown on this device.
                        String sharedId = SPUtils.getString("" + indexNoticeBean.getId(), "");
                        if (!TextUtils.isEmpty(sharedId)) {
                            if (TextUtils.equals(String.valueOf(indexNoticeBean.getId()), sharedId)) {
                                // A match only marks the notice as shown; whether it appears again
                                // is left to showNoticeDialog and isContinueUse.
                                noticeShown = true;
                            }
                            showNoticeDialog(mActivity, noticeMode, indexNoticeBean, noticeShown, noticeCallback);
                        } else {
                            // First sighting: shown directly, not queued, and then recorded
                            // whatever isContinueUse is.
                            new IndexNoticeDialog(mActivity, indexNoticeBean, noticeMode).setNoticeCallback(noticeCallback).show();
                            SPUtils.putString("" + indexNoticeBean.getId(), "" + indexNoticeBean.getId());
                        }
                    } else {
                        // With no notice, mode 1 calls onOk, modes 2 and 3 call onCancel, and any
                        // other mode calls nothing. The same mapping is used on error, on failure
                        // and in showNoticeDialog.
                        if (noticeCallback != null) {
                            if (noticeMode == 1) {
                                noticeCallback.onOk();
                            } else if (noticeMode == 2 || noticeMode == 3) {
                                noticeCallback.onCancel();
                            }
                        }
                    }
                } else {
                    // The server's message is toasted before the fallback to the callback.
                    ToastUtils.toast(response.getMsg());
                    if (noticeCallback != null) {
                        if (noticeMode == 1) {
                            noticeCallback.onOk();
                        } else if (noticeMode == 2 || noticeMode == 3) {
                            noticeCallback.onCancel();
                        }
                    }
                }
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                ToastUtils.toast(message);
                if (noticeCallback != null) {
                    if (noticeMode == 1) {
                        noticeCallback.onOk();
                    } else if (noticeMode == 2 || noticeMode == 3) {
                        noticeCallback.onCancel();
                    }
                }
            }
        };
        AppExecutors.getInstance().executeSingleIo(new BackgroundWork() {
            @Override
            public void work(Object... params) {
                // The JSON request body carries only noticeMode.
                Map<String, Object> dataMap = new HashMap<>();
                dataMap.put("noticeMode", noticeMode);
                HttpClient.INSTANCE.execute(HttpClient.INSTANCE.getService(WzApi.class).getNoticeIndex(RequestBodyFactory.buildJsonParams(dataMap)),
                        observer);
            }
        });
    }

    /**
     * 展示活动公告弹框
     *
     * @param mActivity        请传入当前操作界面，用于显示相关操作界面
     * @param activityCallback 点击回调事件
     */
    public ActivityNoticeWindow showActivityNoticeDialog(Activity mActivity, int resId, long time, ActivityNoticeWindow.ActivityNoticeListener activityCallback) {
        // Shown directly, not queued, and with no Activity check; the window is returned so the
        // caller can keep and close it.
        ActivityNoticeWindow dialog = new ActivityNoticeWindow(mActivity, resId, time);
        dialog.setOnDialogClickListener(activityCallback);
        dialog.show();
        return dialog;
    }

    /**
     * 首页公告显示条件：
     * isContinueUse为0，每次都弹窗；
     * isContinueUse为1，同一条公告只在第一次弹窗并记录id，已显示过则直接回调。
     */
    public final void showNoticeDialog(Activity mActivity, int noticeMode, IndexNoticeBean indexNoticeBean, boolean noticeShowned, IndexNoticeDialog.NoticeCallback noticeCallback) {
        // isContinueUse values other than 0 and 1 show nothing and call no callback.
        if (indexNoticeBean.getIsContinueUse() == 0) {
            new IndexNoticeDialog(mActivity, indexNoticeBean, noticeMode).setNoticeCallback(noticeCallback).show();
        } else if (indexNoticeBean.getIsContinueUse() == 1) {
            // Example: isContinueUse 1 with noticeShowned true skips the dialog, and mode 1 then
            // goes to onOk.
            if (!noticeShowned) {
                new IndexNoticeDialog(mActivity, indexNoticeBean, noticeMode).setNoticeCallback(noticeCallback).show();
                SPUtils.putString("" + indexNoticeBean.getId(), "" + indexNoticeBean.getId());
            } else {
                if (noticeCallback != null) {
                    if (noticeMode == 1) {
                        noticeCallback.onOk();
                    } else if (noticeMode == 2 || noticeMode == 3) {
                        noticeCallback.onCancel();
                    }
                }
            }
        }
    }

    public void showUpdateDialog(Activity mActivity, VersionBean version, OnCheckUpdateCallback updateCallback) {
        // Unlike checkUpdate's failure path, an unusable Activity here still reports onComplete,
        // so the caller's flow goes on.
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            if (updateCallback != null) {
                updateCallback.onComplete();
            }
            return;
        }

        CheckVersionDialog updateDialog = new CheckVersionDialog(mActivity, version);
        // Dismiss and cancel both report onComplete; this path sends no onUpdate and no
        // onCancelUpdate.
        updateDialog.addOnDialogListener(new BaseDialog.OnDialogListener() {
            @Override
            public void onDismiss() {
                if (updateCallback != null) {
                    updateCallback.onComplete();
                }
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onResume() {

            }

            @Override
            public void onCancel() {
                if (updateCallback != null) {
                    updateCallback.onComplete();
                }
            }
        });
        DialogQueueManager.INSTANCE.addTask(mActivity, updateDialog, true);
    }

    /**
     * Shows at once and returns the dialog so the caller can keep a handle to it.
     */
    public PrivacyDialog showPermissionDialog(Activity mActivity, PrivacyDialog.PrivacyCallback callback) {
        PrivacyDialog dialog = new PrivacyDialog(mActivity, callback);
        dialog.show();
        return dialog;
    }

    /**
     * Shows at once and returns the dialog so the caller can keep a handle to it.
     */
    public PrivacyDescDialog showPrivacyDialog(Activity mActivity, PrivacyDescDialog.OnDescCallback callback) {
        PrivacyDescDialog dialog = new PrivacyDescDialog(mActivity, callback);
        dialog.show();
        return dialog;
    }

    /**
     * Shows at once with only a callback and returns the dialog.
     */
    public PermissionRefuseDialog showPermissionRefuseDialog(Activity mActivity, PermissionRefuseDialog.OnPermissionRefuseDialogCallback callback) {
        PermissionRefuseDialog dialog = new PermissionRefuseDialog(mActivity, callback);
        dialog.show();
        return dialog;
    }

    /**
     * This overload alone queues through DialogQueueManager instead of showing at once, so the
     * returned dialog may not be on screen yet.
     */
    public PermissionRefuseDialog showPermissionRefuseDialog(Activity mActivity, String content, PermissionRefuseDialog.OnPermissionRefuseDialogCallback callback) {
        PermissionRefuseDialog dialog = new PermissionRefuseDialog(mActivity, content, callback);
        DialogQueueManager.INSTANCE.addTask(mActivity, dialog, true);
        return dialog;
    }

    /**
     * Shows at once; showCancel is handed to the dialog together with the tip text.
     */
    public PermissionRefuseDialog showPermissionRefuseDialog(Activity mActivity, String tip, boolean showCancel, PermissionRefuseDialog.OnPermissionRefuseDialogCallback callback) {
        PermissionRefuseDialog dialog = new PermissionRefuseDialog(mActivity, tip, showCancel, callback);
        dialog.show();
        return dialog;
    }

    /**
     * The new-version flag and onUpdate are set even when needUpdate is false. In that case no
     * prompt is shown and onComplete follows at once.
     */
    public final void handleNewVersion(Activity mActivity, OnCheckUpdateCallback updateCallback, boolean needUpdate, VersionBean version) {
        //标识有新版本
        HttpClient.setHasNewVersion(true);
        // onUpdate fires before the needUpdate test, so a caller hears it even when no prompt
        // follows.
        if (updateCallback != null) {
            updateCallback.onUpdate();
        }
        if (!needUpdate) {
            if (updateCallback != null) {
                updateCallback.onComplete();
            }
            return;
        }
        //显示更新提示
        CheckVersionDialog updateDialog = new CheckVersionDialog(mActivity, version);
        // Closing the prompt counts as declining: onCancelUpdate, then onComplete. The onCancel
        // hook here sends nothing.
        updateDialog.addOnDialogListener(new BaseDialog.OnDialogListener() {
            @Override
            public void onDismiss() {
                if (updateCallback != null) {
                    updateCallback.onCancelUpdate();
                    updateCallback.onComplete();
                }
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onResume() {

            }

            @Override
            public void onCancel() {

            }
        });
        // Queued like the other update prompts, so it can wait behind earlier dialogs.
        DialogQueueManager.INSTANCE.addTask(mActivity, updateDialog, true);
    }

    /**
     * 检查更新，参数说明
     *
     * @param mActivity
     * @param updateCallback 回调接口
     * @param needUpdate     是否允许提示更新
     */
    public void checkUpdate(Activity mActivity, OnCheckUpdateCallback updateCallback, boolean needUpdate) {
        // Unusable Activity: onComplete without onCheckFail, and no request is sent.
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            if (updateCallback != null) {
                updateCallback.onComplete();
            }
            return;
        }

        CommonObserver<ResultBean> observer = new CommonObserver<ResultBean>() {
            @Override
            public void onSuccess(ResultBean response) {
                // An error response or a missing VersionBean ends with onComplete only.
                if (response.getError()) {
                    if (updateCallback != null) {
                        updateCallback.onComplete();
                    }
                    return;
                }
                VersionBean versionBean = response.getJavaBean(VersionBean.class);
                if (versionBean == null) {
                    if (updateCallback != null) {
                        updateCallback.onComplete();
                    }
                    return;
                }
                // The version id and code are written to SharedPreferences on an IO thread; the
                // branching below goes on without waiting for the write.
                AppExecutors.getInstance().executeIo(new Runnable() {
                    @Override
                    public void run() {
                        SPUtils.put(ContentConfig.mBaseFinalBean.getSpConstants().getNew_app_version_id(), versionBean.getVersionId());
                        SPUtils.put(ContentConfig.mBaseFinalBean.getSpConstants().getNew_app_versioncode(), versionBean.getVersionCode());
                    }
                });

                // isActive 0 is the stopped-product branch, and the caller's callback is not
                // called on it. The user gets either a queued recommendation in mode 2, or a
                // one-button dialog whose confirm and dismiss both finish every activity and call
                // System.exit(0).
                if (versionBean.getIsActive() == 0) {
                    //产品已停用
                    if (versionBean.getRecDetailVO() != null) {//如果有推荐配置的话，展示推荐应用弹框
                        DialogApi.getInstance().showIsActiveDialog(mActivity, 2, versionBean.getRecDetailVO(), false);
                    } else {
                        CommonOneBtnDialog dialog = new CommonOneBtnDialog(mActivity, "产品已停用", "", 0, "退出应用", R.drawable.ic_app_remove);
                        dialog.show();
                        dialog.setConfirmCallback(new CommonOneBtnDialog.ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                dialog.dismiss();
                                //关闭app
                                XUtil.getActivityLifecycleHelper().finishAllActivity();
                                System.exit(0);
                            }
                        });
                        dialog.setDismissCallback(new CommonOneBtnDialog.DismissCallback() {
                            @Override
                            public void onDismiss() {
                                //关闭app
                                XUtil.getActivityLifecycleHelper().finishAllActivity();
                                System.exit(0);
                            }
                        });
                    }
                } else {
                    // exitsCfg 1 routes through the queued intercept dialog in mode 2. With
                    // needUpdate false nothing is shown and no callback runs. Only the old-app
                    // button goes on to the usual isUpdate check.
                    if (versionBean.getDiversionConfig() != null && versionBean.getDiversionConfig().getExitsCfg() == 1) {
                        //展示导流拦截弹框
                        if (needUpdate) {
                            DialogApi.getInstance().showInterceptDialog(mActivity, 2, versionBean.getDiversionConfig(), new InterceptDialog.ButtonListener() {
                                @Override
                                public void onOldAppClick() {
                                    if (1 == versionBean.getIsUpdate()) {
                                        handleNewVersion(mActivity, updateCallback, needUpdate, versionBean);
                                    } else {
                                        if (updateCallback != null) {
                                            updateCallback.onNoUpdate();
                                            updateCallback.onComplete();
                                        }
                                    }
                                }
                            }, false, versionBean.getPackageName());
                        }
                    } else {
                        //判断是否需要更新
                        if (1 == versionBean.getIsUpdate()) {
                            // isUpdate 1 hands over to handleNewVersion, which prompts only when
                            // needUpdate is true.
                            handleNewVersion(mActivity, updateCallback, needUpdate, versionBean);
                        } else {
                            //无需更新
                            //告诉回调，无需更新
                            if (updateCallback != null) {
                                updateCallback.onNoUpdate();
                                updateCallback.onComplete();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);

                // A failed request reports onCheckFail without onComplete, so callers that wait
                // only for onComplete also need this method.
                if (updateCallback != null) {
                    updateCallback.onCheckFail();
                }

            }
        };
        AppExecutors.getInstance().executeIo(new Runnable() {
            @Override
            public void run() {
                // subscribeOn keeps the network call on RxJava's io scheduler, and observeOn moves
                // the observer to the main thread, where the dialogs above have to be created.
                HttpClient.INSTANCE.getService(WzApi.class)
                        .checkVersion(RequestBodyFactory.getSignedParams())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
            }
        });
    }
}
