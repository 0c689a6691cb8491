/*
 * Hosts a quiz-mode DPSdk draw video widget in which each video asks the user to pick one of two
 * song options. Around it the fragment adds a correct-answer streak, revive-by-reward-ad dialogs,
 * periodic interstitials, a bottom banner and an idle guide animation. initData creates the widget
 * and places its fragment in video_layout. From then on the widget's listener drives most of the
 * state: onDPPageChange tracks positions and counts pages for interstitials, and onQuizBindData
 * stores each page's correct answer in answerMap and wires the option clicks. Every code-driven
 * page move raises mPos and pageCount before calling setCurrentPage. touchTimer uses answerMap to
 * show a guide after idle time.
 */
package com.hz.wzsdk.ui.ui.fragments.songs;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPQuizHandler;
import com.bytedance.sdk.dp.IDPWidget;
import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.data.SPUtils;
import com.hz.lib.xutil.net.NetworkUtils;
import com.hz.lib.xutil.resources.ResUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.base.dialog.BaseDialog;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.utils.GsonUtils;
import com.hz.wzsdk.common.utils.RxTimerUtils;
import com.hz.wzsdk.core.ad.WzAdInfo;
import com.hz.wzsdk.core.api.UiApi;
import com.hz.wzsdk.core.bll.dialog.DialogQueueManager;
import com.hz.wzsdk.core.bll.dynamic.entity.NewDynamicConfig;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.entity.home.TaskProcessDetailBean;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.core.ui.dialog.CommonOneBtnDialog;
import com.hz.wzsdk.core.ui.dialog.CommonTwoBtnDialog;
import com.hz.wzsdk.core.ui.window.ShortVideoFloatBallView;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.task.TaskMainBean;
import com.hz.wzsdk.ui.ui.dialog.LuckyDialog;
import com.hz.wzsdk.ui.ui.fragments.video.VideoInterstitialFragment;
import com.lanmelor.InjectPresenter;
import com.lanmelor.TaskListListener;
import com.lanmelor.EventBusHelper;
import com.lanmelor.AdManager;
import com.lanmelor.InnerAdManager;
import com.lanmelor.BlackUserManager;
import com.lanmelor.HzLogger;
import com.lanmelor.SdkInitializer3;
import com.lanmelor.TaskPresenter2;
import com.lanmelor.AdConfigManager;
import com.lanmelor.AdRequester;
import com.lanmelor.ConfigManager3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 猜歌界面
 */
public class GuessingSongsFragment extends BaseCoreFragment implements TaskListListener {
    /**
     * The widget's own fragment, kept after initDrawWidget has attached it into video_layout.
     */
    private Fragment mDrawFragment;
    /**
     * Null until initDrawWidget runs, and every use is null-checked. setUserVisibleHint on its
     * fragment is toggled false while a dialog or another screen covers the quiz, and set back to
     * true when play should resume.
     */
    private IDPWidget mIDPWidget;

    @InjectPresenter
    public TaskPresenter2 presenter;

    /**
     * Countdown used only by setTaskCountTimer to reload the task list once poptaskvaluetime has
     * elapsed.
     */
    private RxTimerUtils taskCountTimer;
    /**
     * Idle countdown behind the guide animation. It is cancelled and restarted on page changes,
     * touch events and answer clicks, and cancelled when the fragment is hidden or destroyed.
     */
    private RxTimerUtils touchTimer;

    private boolean isShowTaskDialog = false;

    private CommonOneBtnDialog commonBtnDialog;

    private FrameLayout videoLayout;

    private TextView tvVideoOpenTask;
    /**
     * 底部横幅广告容器
     */
    private FrameLayout flAdBannerContainer;

    private int mPos;//猜中索引位置
    private int mUserPos;//用户滑动位置
    private int videoCount = 0;
    private int continuousNum = 0;//答题的连续对数
    private boolean isAgainFail = false;
    private int mPosFast;//快速点击的快速位置
    private int pageCount = -1;//作为快速点击时的标记
    /**
     * Keys are page positions as strings. Values are the correct option index, 0 or 1, recorded in
     * onQuizBindData, or 999 once that page has been answered, which makes touchTimer hide both
     * guides.
     */
    private Map<String, Integer> answerMap = new HashMap<>();
    /**
     * Next key used for the first pages while mPos is still 0. It only grows from 0 to 2.
     */
    private int index = 0;
    private int videoNumMath;//猜歌插屏随机间隔个数
    /**
     * Interstitial time gap from the dynamic config. A value of 0 or less disables the time-based
     * trigger in onDPPageChange.
     */
    private int cgintervaltime;
    /**
     * Delay for setTaskCountTimer, also from the dynamic config. A value of 0 or less means no
     * countdown is started.
     */
    private int poptaskvaluetime;
    /**
     * Guards showReviveDialog so that the ad's close callback and the
     * "custom_reward_ad_finishsongs" event together show it only once. reviveAd resets it to false
     * before each ad.
     */
    private boolean isClosedAd = false;
    private LottieAnimationView lavGuide1, lavGuide2;

    /**
     * 短视频浮窗相关
     */
    private ImageView ivShortVideoGuide;
    private ShortVideoFloatBallView mShortVideoFloat;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guessing_songs;
    }

    @Override
    public void initData() {
        getData();
        initDrawWidget();
    }

    /**
     * Sets click listeners on tvVideoOpenTask and ivShortVideoGuide, so it needs initView to have
     * found both views first.
     */
    @Override
    public void initListener() {
        super.initListener();
        tvVideoOpenTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swallows rapid repeat taps so the task screen is not launched twice.
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "JW_HOME");
                DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.start_task_click_in_value_page.key,
                        DelayPutStatHelper.DelayPutStatMnum.start_task_click_in_value_page.loc, true);
            }
        });

        ivShortVideoGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivShortVideoGuide.setVisibility(View.GONE);
                // Persists that the guide was seen, so initView keeps it hidden on later visits.
                SPUtils.putBoolean("is_short_video_guide_float_showed", true);
            }
        });
    }

    @Override
    public void initView() {
        videoLayout = findViewById(R.id.video_layout);
        tvVideoOpenTask = findViewById(R.id.tv_video_open_task);
        flAdBannerContainer = findViewById(R.id.fl_ad_banner_container);
        DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.accumulate_value_show.key,
                DelayPutStatHelper.DelayPutStatMnum.accumulate_value_show.loc, true);
        lavGuide1 = findViewById(R.id.lav_guide_song1);
        lavGuide2 = findViewById(R.id.lav_guide_song2);
        // Stops the timed ads while this screen is open. onDestroy restarts them with
        // startWithActivity.
        InnerAdManager.getInstance().stopTimerAd();
        // The float view is built only once per fragment instance. It may still be null
        // afterwards, which is why the callback setup below is guarded.
        if (null == mShortVideoFloat) {
            mShortVideoFloat = (ShortVideoFloatBallView) UiApi.getInstance().buildShortVideoFloat(_mActivity);
        }

        AdManager.getInstance().showDefaultBannerAd(_mActivity, flAdBannerContainer, ContentConfig.mBaseFinalBean.getHzAdLocation().getTvpagebottomad());
        // Loads poptaskvaluetime, cgintervaltime and the first random videoNumMath before any page
        // change can compare against them.
        getShortVideoDym();
        taskCountTimer = RxTimerUtils.get();
        touchTimer = RxTimerUtils.get();
        // Must be assigned before setFloatCallback below, because the callbacks use this view.
        ivShortVideoGuide = findViewById(R.id.iv_short_video_guide);
        boolean isShowed = SPUtils.getBoolean("is_short_video_guide_float_showed", false);
        if (isShowed) {
            ivShortVideoGuide.setVisibility(View.GONE);
        } else {
            ivShortVideoGuide.setVisibility(View.VISIBLE);
        }
        if (null != mShortVideoFloat) {
            mShortVideoFloat.setFloatCallback(new ShortVideoFloatBallView.FloatCallback() {
                @Override
                public void onStateChanged(int state) {
                    // State 1 shows the first guide image and states 2 and 4 show the second.
                    // State 3 hides the guide, and any other state leaves it unchanged.
                    switch (state) {
                        case 1:
                            ivShortVideoGuide.setImageResource(R.drawable.ic_float_view_guide_1);
                            break;
                        case 2:
                        case 4:
                            ivShortVideoGuide.setImageResource(R.drawable.ic_float_view_guide_2);
                            break;
                        case 3:
                            ivShortVideoGuide.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onFloatClicked() {
                    ivShortVideoGuide.setVisibility(View.GONE);
                    SPUtils.putBoolean("is_short_video_guide_float_showed", true);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restarts the timed ads stopped in initView, then tears down the widget, the short-video
        // float and the idle timer.
        InnerAdManager.getInstance().startWithActivity(_mActivity);
        if (null != mIDPWidget) {
            mIDPWidget.destroy();
        }
        EventBusHelper.getInstance().post("hide_short_video_float");
        UiApi.getInstance().removeShortVideoFloat();
        if (touchTimer != null) {
            touchTimer.cancel();
        }
    }

    /**
     * Reacts to string events. Start-task button visibility is toggled by "showStartTaskBtn" and
     * "hideStartTaskBtn". A window touch hides the guides and restarts the idle countdown. The
     * reward-ad finish event may open the revive dialog.
     */
    @Override
    public void onEvent(Object o) {
        super.onEvent(o);
        if (o instanceof String) {
            String content = (String) o;
            if (TextUtils.equals(content, "showStartTaskBtn")) {
                tvVideoOpenTask.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(content, "hideStartTaskBtn")) {
                tvVideoOpenTask.setVisibility(View.GONE);
            } else if (TextUtils.equals(content, "activity_touch_window")) {
                Log.d(TAG, "onEvent: 触摸事件发生了");
                lavGuide1.setVisibility(View.GONE);
                lavGuide2.setVisibility(View.GONE);
                if (touchTimer != null) {
                    touchTimer.cancel();
                }
                touchTimer();
            } else if ("custom_reward_ad_finishsongs".equals(o)) {
                _mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isClosedAd) {
                            isClosedAd = true;
                            showReviveDialog();
                        }

                    }
                });

            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both the start mark in onResume and the end event here use code 26 under the same
        // network and context checks, so a start is recorded only when a matching end can be.
        if (NetworkUtils.isNetworkAvailable() && SdkInitializer3.getContext() != null) {
            AdRequester.addEventEnd(26);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (NetworkUtils.isNetworkAvailable() && SdkInitializer3.getContext() != null) {
            AdRequester.markStart(26);
        }
    }

    /**
     * Hides the float, stops both countdowns and marks the widget's fragment as not visible while
     * another screen covers this one.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        EventBusHelper.getInstance().post("hide_short_video_float");
        taskCountTimer.cancel();
        touchTimer.cancel();
        if (mIDPWidget != null) {
            mIDPWidget.getFragment().setUserVisibleHint(false);
        }
    }

    @Override
    public void onSupportVisible(boolean isFirstVisible) {
        super.onSupportVisible(isFirstVisible);
        // Waits 1500 ms and posts the show event only if the fragment is still visible then, so a
        // quick switch away does not bring the float back.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isSupportVisible()) {
                    EventBusHelper.getInstance().post("show_short_video_float");
                }
            }
        }, 1500);
        // Skipped on the first appearance, where the idle countdown is started by the widget's
        // page-change callback instead.
        if (!isFirstVisible) {
            touchTimer();
        }
        if (mIDPWidget != null) {
            mIDPWidget.getFragment().setUserVisibleHint(true);
        }
        // Re-applies the guide margins in case the banner's visibility changed while the fragment
        // was hidden.
        isBannerShow();
    }

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

    /**
     * Attaches a dismiss callback that ends the streak and advances one page. It raises mPos and
     * pageCount together before setCurrentPage, so onDPPageChange sees a move it already accounted
     * for.
     */
    private void dismissDialog(CommonOneBtnDialog btnDialog) {
        btnDialog.setDismissCallback(new CommonOneBtnDialog.DismissCallback() {
            @Override
            public void onDismiss() {
                continuousNum = 0;
                if (mIDPWidget != null) {
                    mPos++;
                    pageCount++;
                    mIDPWidget.setCurrentPage(mPos);
                    mIDPWidget.getFragment().setUserVisibleHint(true);
                }
            }
        });
    }

    private void getData() {

    }

    /**
     * Reads the interstitial and task-pop settings from the dynamic config. videoNumMath is
     * re-rolled only when both bounds are positive; otherwise it keeps its previous value, which
     * starts at 0 and disables the count trigger.
     */
    private void getShortVideoDym() {
        NewDynamicConfig newDynamicConfig = ConfigManager3.getInstance().getConfig();
        if (null != newDynamicConfig && newDynamicConfig.getAppIn() != null
                && newDynamicConfig.getAppIn().getTaskvalue() != null) {
            poptaskvaluetime = newDynamicConfig.getAppIn().getTaskvalue().getPoptaskvaluetime();
        }
        if (null != newDynamicConfig && newDynamicConfig.getAdcontrol() != null
                && newDynamicConfig.getAdcontrol().getCgmotivatevideo() != null) {
            int cgpostvalue = newDynamicConfig.getAdcontrol().getCgmotivatevideo().getCgpostvalue();
            int cgprevalue = newDynamicConfig.getAdcontrol().getCgmotivatevideo().getCgprevalue();
            cgintervaltime = newDynamicConfig.getAdcontrol().getCgmotivatevideo().getCgintervaltime();
            // Picks a whole number between the two bounds inclusive, whichever bound is larger.
            // For example, with prevalue 3 and postvalue 6 the code computes 3 + random × 4, with
            // random in [0, 1), and truncates the result to 3, 4, 5 or 6.
            if (cgpostvalue > 0 && cgprevalue > 0) {
                if (cgpostvalue > cgprevalue) {
                    videoNumMath = (int) (cgprevalue + (Math.random() * (cgpostvalue - cgprevalue + 1)));
                } else if (cgpostvalue == cgprevalue) {
                    videoNumMath = cgprevalue;
                } else {
                    videoNumMath = (int) (cgpostvalue + (Math.random() * (cgprevalue - cgpostvalue + 1)));
                }
                Log.e(TAG, "猜歌插屏随机间隔个数: " + videoNumMath);
            }
        }
    }

    /**
     * No task list handling is needed here. Only a failure is surfaced, as a toast.
     */
    @Override
    public void onTaskListResult(TaskMainBean list, int awardOrderId) {
    }

    @Override
    public void onTaskListResultFail(String msg) {
        ToastUtils.toast(msg);
    }

    @Override
    public void onTaskProcessDetail(TaskProcessDetailBean taskProcessDetailBean, int adapterPos) {
    }

    @Override
    public void onTaskProcessDetailFail(String msg, int adapterPos) {

    }

    /**
     * Once poptaskvaluetime has counted down on taskCountTimer, asks the presenter to load the
     * task list with arguments 0 and 2. The result comes back through the TaskListListener
     * callbacks.
     */
    private void setTaskCountTimer() {
        if (poptaskvaluetime > 0) {
            taskCountTimer.countdown(poptaskvaluetime, new RxTimerUtils.OnRxCountdown() {
                @Override
                public void onComplete() {
                    presenter.loadTaskList(0, 2);
                }

                @Override
                public void doNext(long number) {
                }
            });
        }
    }

    /**
     * 复活成功弹窗
     */
    private void showReviveDialog() {
        // The page is not advanced here, so after a successful revive the user stays on the same
        // question to answer it again.
        CommonOneBtnDialog commonOneBtnDialog = new CommonOneBtnDialog(_mActivity, "复活成功", "复活成功，继续猜歌吧！", 0, "继续猜歌", R.drawable.ic_guess_songs_revive);
        commonOneBtnDialog.setConfirmCallback(new CommonOneBtnDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                commonOneBtnDialog.dismiss();
                if (mIDPWidget != null) {
                    mIDPWidget.getFragment().setUserVisibleHint(true);
                }
            }
        });

        // Restores the widget's visibility even when the dialog is closed without tapping the
        // button.
        commonOneBtnDialog.setDismissCallback(new CommonOneBtnDialog.DismissCallback() {
            @Override
            public void onDismiss() {
                if (mIDPWidget != null) {
                    mIDPWidget.getFragment().setUserVisibleHint(true);
                }
            }
        });
        // Queued through DialogQueueManager rather than shown directly, so it waits its turn
        // behind other queued dialogs.
        DialogQueueManager.INSTANCE.addTask(_mActivity, commonOneBtnDialog);
    }

    /**
     * 复活广告
     */
    private void reviveAd() {
        // When the user is ad-banned or every video slot is used up, shows a LuckyDialog instead
        // of an ad, and dismissing it moves to the next page.
        if (BlackUserManager.getInstance().isAdBanned() || AdConfigManager.getInstance().isVideoLimitAll()) {
            BaseDialog baseDialog = new LuckyDialog(_mActivity, 2);
            DialogQueueManager.INSTANCE.addTask(_mActivity, baseDialog);
            baseDialog.addOnDialogListener(new BaseDialog.OnDialogListener() {
                @Override
                public void onShow() {

                }

                @Override
                public void onDismiss() {
                    if (mIDPWidget != null) {
                        mPos++;
                        pageCount++;
                        mIDPWidget.setCurrentPage(mPos);
                        mIDPWidget.getFragment().setUserVisibleHint(true);
                    }
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onResume() {

                }
            });
            return;
        }
        DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.guessing_songs_lay.key, DelayPutStatHelper.DelayPutStatMnum.guessing_songs_lay.loc, true);
        // Reset here so the next close or finish of this ad can show the revive dialog exactly
        // once.
        isClosedAd = false;
        AdManager.getInstance().showAdWithFallback(_mActivity, ContentConfig.mBaseFinalBean.getHzAdLocation().getCgadinvideo(),
                "songs", new AdManager.AdResultListener() {
                    @Override
                    public void onFailed(int i) {
                        // Failure code 1 offers a choice: continue, which ends the streak and
                        // advances, or try the revive ad again. Code 5 logs a stat and retries at
                        // once. Code 2 advances without resetting continuousNum. Any other code
                        // does nothing, so the widget stays marked not visible as guessFail left
                        // it.
                        if (i == 1) {
                            CommonTwoBtnDialog commonTwoBtnDialog = new CommonTwoBtnDialog(_mActivity, "复活失败", "连对中断了哦！继续努力", 0, "继续猜歌", "点击复活", R.drawable.ic_guess_songs_revive_fail);
                            DialogQueueManager.INSTANCE.addTask(_mActivity, commonTwoBtnDialog);
                            commonTwoBtnDialog.setTwoBtnCallback(new CommonTwoBtnDialog.TwoBtnCallback() {
                                @Override
                                public void onLeftClick() {
                                    continuousNum = 0;
                                    if (mIDPWidget != null) {
                                        mPos++;
                                        pageCount++;
                                        mIDPWidget.setCurrentPage(mPos);
                                        mIDPWidget.getFragment().setUserVisibleHint(true);
                                    }
                                }

                                @Override
                                public void onRightClick() {
                                    // Re-enters reviveAd, which checks the ban and video limit
                                    // again before requesting another ad.
                                    reviveAd();
                                }
                            });
                            commonTwoBtnDialog.setDismissCallback(new CommonTwoBtnDialog.DismissCallback() {
                                @Override
                                public void onDismiss() {
                                    continuousNum = 0;
                                    if (mIDPWidget != null) {
                                        mPos++;
                                        pageCount++;
                                        mIDPWidget.setCurrentPage(mPos);
                                        mIDPWidget.getFragment().setUserVisibleHint(true);
                                    }
                                }
                            });
                        } else if (i == 5) {
                            DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.pop_ads_fail.key, DelayPutStatHelper.DelayPutStatMnum.pop_ads_fail.loc, true);
                            // Retries recursively. Each retry goes through the ban and limit check
                            // at the top first.
                            reviveAd();
                        } else if (i == 2) {
                            if (mIDPWidget != null) {
                                mPos++;
                                pageCount++;
                                mIDPWidget.setCurrentPage(mPos);
                                mIDPWidget.getFragment().setUserVisibleHint(true);
                            }
                        }
                    }

                    @Override
                    public void onClosed() {
                        // A successful close leaves mPos unchanged, so the revived user answers
                        // the same page again.
                        if (!isClosedAd) {
                            isClosedAd = true;
                            showReviveDialog();
                        }

                    }

                    @Override
                    public void onAdReady(WzAdInfo wzAdInfo) {

                    }

                    @Override
                    public void onAdShown() {

                    }
                });

    }

    /**
     * First wrong answer in a row. It hides the widget and offers a revive. Tapping the button
     * starts reviveAd. dismissDialog ends the streak and advances the page when the dialog is
     * dismissed.
     */
    private void guessFail() {
        if (mIDPWidget != null) {
            mIDPWidget.getFragment().setUserVisibleHint(false);
        }
        CommonOneBtnDialog commonOneBtnDialog = new CommonOneBtnDialog(_mActivity, "猜错了哦", "连对中断了，点击复活再猜一次", 0, "点击复活", R.drawable.ic_guess_songs_error);
        commonOneBtnDialog.setConfirmCallback(new CommonOneBtnDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                commonOneBtnDialog.dismiss();
                reviveAd();
            }
        });
        DialogQueueManager.INSTANCE.addTask(_mActivity, commonOneBtnDialog);
        dismissDialog(commonOneBtnDialog);
    }

    /**
     * 创建猜歌 Draw 组件
     */
    private void initDrawWidget() {
        // Creates the draw widget in quiz mode 1 with refresh disabled and the close button wired
        // to pop this fragment. The listener here is where page tracking, answer recording and
        // option clicks happen.
        mIDPWidget = DPSdk.factory().createDraw(DPWidgetDrawParams.obtain()
                .quizMode(1)
                .titleTopMargin(46)
                .hideClose(false, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pop();
                    }
                })
                .hideChannelName(true)
                .enableRefresh(false)//禁用刷新
                .hideFollow(true)
                .listener(new IDPDrawListener() {
                    @Override
                    public View onCreateQuizView(ViewGroup parent) {
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_layout_quiz, parent, false);
                        HzLogger.debugDefault("onCreateQuizView");
                        return view;
                    }

                    @Override
                    public void onDPVideoOver(Map<String, Object> map) {
                        HzLogger.debugDefault("onDPVideoOver map = " + map.toString());
                    }

                    /**
                     * 页面切换时记录用户滑到的位置，并按配置的间隔弹出插屏
                     */
                    @Override
                    public void onDPPageChange(int position, Map<String, Object> map) {
                        // Page changes without a map are ignored entirely, so they update no
                        // position and no interstitial count.
                        if (map == null) {
                            return;
                        }
                        // pageCount grows only when the user reaches a page beyond both the
                        // furthest page reached and the current position. Code-driven moves have
                        // already raised pageCount before setCurrentPage, so they only move the
                        // furthest page here.
                        if (position > mUserPos) {
                            if (position > mPos) {
                                pageCount++;
                            }
                            mUserPos = position;
                        }
                        // mPos always follows the widget's real position, including swipes
                        // backwards. For example, after pages 0, 1 and 2 are reached by swiping,
                        // pageCount is 1 and mUserPos is 2. Swiping back to 1 sets mPos to 1 but
                        // changes neither of them.
                        mPos = position;
                        HzLogger.debugDefault("onDPPageChange: " + position + ", map = " + map);
                        lavGuide1.setVisibility(View.GONE);
                        lavGuide2.setVisibility(View.GONE);
                        touchTimer();

                        // Counts every page change. The interstitial fires after more than
                        // videoNumMath pages, or once the time since
                        // VideoInterstitialFragment.interstitialCloseTime exceeds cgintervaltime.
                        // For example, with videoNumMath 4 it fires on the fifth change.
                        videoCount++;
                        if ((videoNumMath > 0 && videoCount > videoNumMath) ||
                                (cgintervaltime > 0 && System.currentTimeMillis() - VideoInterstitialFragment.interstitialCloseTime > cgintervaltime)) {
                            // The counter is reset and videoNumMath is re-rolled even when the ban
                            // or limit check below suppresses the interstitial.
                            videoCount = 0;
                            getShortVideoDym();
                            if (!BlackUserManager.getInstance().isAdBanned() && !AdConfigManager.getInstance().isInterstitialLimitAll()) {
                                QuickManager.INSTANCE.startWithAndroid(_mActivity, "DRAW_VIDEO_INTERSTITIAL",
                                        ContentConfig.mBaseFinalBean.getHzAdLocation().getCgtableplaque());
                            }
                        }
                    }

                    @Override
                    public void onDPVideoPlay(Map<String, Object> map) {
                        HzLogger.debugDefault("onDPVideoPlay map = " + map.toString());
                        // A video that starts while this fragment is hidden is pushed back to not
                        // visible, so it does not keep playing behind another screen.
                        if (!isSupportVisible() && mIDPWidget != null) {
                            mIDPWidget.getFragment().setUserVisibleHint(false);
                        }
                        // Hides the guides whenever the map has no "is_cap" entry.
                        if (null == map.get("is_cap")) {
                            lavGuide1.setVisibility(View.GONE);
                            lavGuide2.setVisibility(View.GONE);
                        }
                    }

                    /**
                     * 记录题目答案，并绑定两个选项的显示与点击
                     */
                    @Override
                    public void onQuizBindData(View view, List<String> options, int answer, int lastAnswer, IDPQuizHandler quizHandler, Map<String, Object> map) {
                        super.onQuizBindData(view, options, answer, lastAnswer, quizHandler, map);
                        HzLogger.debugDefault("onQuizBindData: options:" + GsonUtils.toJson(options) + ", answer = " + answer + ", last answer = " + lastAnswer + ", isCap = " + map.get("is_cap"));
                        // Answers are recorded only when pageCount + 1 equals mPos, which holds
                        // only on the furthest page reached. A bind on a revisited earlier page
                        // records nothing.
                        if ((pageCount + 1) == mPos) {
                            // At the start, with pageCount -1 and mPos 0, the first two binds
                            // store their answers under keys "0" and "1" through index. After
                            // that, index reaches 2 and stops.
                            if (mPos == 0) {
                                mPosFast = mPos + 2;
                                if (!answerMap.containsKey("" + index) && index < mPosFast) {
                                    answerMap.put(String.valueOf(index), answer);
                                    index++;
                                }
                            } else {
                                // On any later page, the bound answer is stored for page mPos + 1.
                                // For example, after a right answer on page 0, mPos becomes 1 and
                                // the next bind fills key "2". An existing entry, such as the 999
                                // answered marker, is never overwritten.
                                mPosFast = mPos + 1;
                                if (!answerMap.containsKey("" + mPosFast)) {
                                    answerMap.put(String.valueOf(mPosFast), answer);
                                }
                            }
                        }
                        // The layout inflated in onCreateQuizView has exactly two option views, so
                        // options must hold at least two entries or get(i) throws.
                        TextView optionTv0 = view.findViewById(R.id.quiz_option0);
                        TextView optionTv1 = view.findViewById(R.id.quiz_option1);
                        List<TextView> views = new ArrayList<>();
                        views.add(optionTv0);
                        views.add(optionTv1);
                        for (int i = 0; i < views.size(); i++) {
                            // The index is captured per option, so each click handler compares and
                            // reports its own choice rather than the loop variable.
                            final int realAnswer = i;
                            boolean isRight = answer == realAnswer;
                            int bgRes = isRight ? R.drawable.ic_guess_songs_success_bg : R.drawable.ic_guess_songs_fail_bg;
                            TextView optionView = views.get(i);
                            optionView.setText(options.get(i));
                            optionView.setBackgroundResource(R.drawable.ic_guess_songs_btn_bg);
                            optionView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    answerMap.put(String.valueOf(mPos), 999);//999 表示本题已作答，不再展示引导
                                    lavGuide1.setVisibility(View.GONE);
                                    lavGuide2.setVisibility(View.GONE);
                                    if (touchTimer != null) {
                                        touchTimer.cancel();
                                    }
                                    // A right answer extends the streak and jumps straight to the
                                    // next page. isAgainFail is cleared here and nowhere else, so
                                    // a later miss starts with the revive offer again.
                                    if (isRight) {
                                        isAgainFail = false;
                                        continuousNum++;
                                        if (mIDPWidget != null) {
                                            mPos++;
                                            pageCount++;
                                            mIDPWidget.setCurrentPage(mPos);
                                            mIDPWidget.getFragment().setUserVisibleHint(true);
                                        }
                                    } else {
                                        // The first miss goes to the revive flow. Any further miss
                                        // before a right answer shows a plain dialog that ends the
                                        // streak and advances without offering a revive.
                                        if (!isAgainFail) {
                                            guessFail();
                                        } else {
                                            CommonOneBtnDialog commonOneBtnDialog = new CommonOneBtnDialog(_mActivity, "又猜错了", "很遗憾，连对中断", 0, "继续猜歌", R.drawable.ic_guess_songs_error);
                                            commonOneBtnDialog.setConfirmCallback(new CommonOneBtnDialog.ConfirmCallback() {
                                                @Override
                                                public void onConfirm() {
                                                    commonOneBtnDialog.dismiss();
                                                    continuousNum = 0;
                                                    if (mIDPWidget != null) {
                                                        mPos++;
                                                        pageCount++;
                                                        mIDPWidget.setCurrentPage(mPos);
                                                        mIDPWidget.getFragment().setUserVisibleHint(true);
                                                    }
                                                }
                                            });
                                            DialogQueueManager.INSTANCE.addTask(_mActivity, commonOneBtnDialog);
                                            dismissDialog(commonOneBtnDialog);
                                        }
                                        // Set after either wrong-answer branch, so the next miss,
                                        // even after a revive, takes the "again" path.
                                        isAgainFail = true;
                                    }
                                    for (TextView optionTv : views) {
                                        optionTv.setBackgroundResource(R.drawable.ic_guess_songs_btn_bg);
                                    }
                                    optionView.setBackgroundResource(bgRes);
                                    // Reports the chosen index back to the widget after the local
                                    // state and the highlight are updated.
                                    quizHandler.reportResult(realAnswer);
                                }
                            });
                            // When a page is rebound with an earlier answer, that option is shown
                            // with its right or wrong background again.
                            if (lastAnswer == realAnswer) {
                                optionView.setBackgroundResource(bgRes);
                            }
                        }
                    }
                }));
        if (mIDPWidget != null) {
            mDrawFragment = mIDPWidget.getFragment();
            // Adds the widget's fragment through the activity's fragment manager into video_layout
            // from this fragment's layout. commitAllowingStateLoss lets the commit go through even
            // after the activity has saved its state.
            _mActivity.getSupportFragmentManager().beginTransaction().replace(R.id.video_layout, mDrawFragment).commitAllowingStateLoss();
        }
    }

    /**
     * 7秒无操作后按答案展示引导动画
     */
    private void touchTimer() {
        // Counts down 7000 ms, then re-applies the guide margins and shows the guide over the
        // stored answer for mPos. lavGuide1 marks option 0 and lavGuide2 marks option 1. A value
        // of 999 or a missing key hides both guides.
        touchTimer.countdown(7000, new RxTimerUtils.OnRxCountdown() {
            @Override
            public void onComplete() {
                Log.d(TAG, "onComplete: 展示引导动画");
                isBannerShow();
                if (answerMap != null && answerMap.containsKey(mPos + "")) {
                    if (answerMap.get(mPos + "") == 0) {
                        lavGuide1.setVisibility(View.VISIBLE);
                        lavGuide2.setVisibility(View.GONE);
                    } else if (answerMap.get(mPos + "") == 1) {
                        lavGuide1.setVisibility(View.GONE);
                        lavGuide2.setVisibility(View.VISIBLE);
                    } else {
                        lavGuide1.setVisibility(View.GONE);
                        lavGuide2.setVisibility(View.GONE);
                    }
                } else {
                    lavGuide1.setVisibility(View.GONE);
                    lavGuide2.setVisibility(View.GONE);
                }
            }

            @Override
            public void doNext(long number) {
                Log.d(TAG, "doNext: 倒计时" + number);
            }
        });
    }

    /**
     * Lifts the two guide animations above the banner when it is visible and lowers them
     * otherwise. The cast requires their parent to be a RelativeLayout, and any exception is only
     * printed, leaving the margins unchanged.
     */
    private void isBannerShow() {
        try {
            if (flAdBannerContainer.getVisibility() == View.VISIBLE) {
                RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) lavGuide1.getLayoutParams();
                RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) lavGuide2.getLayoutParams();
                lp1.bottomMargin = (int) ResUtils.getResources().getDimension(R.dimen.dp_140);
                lp2.bottomMargin = (int) ResUtils.getResources().getDimension(R.dimen.dp_84);
                lavGuide1.setLayoutParams(lp1);
                lavGuide2.setLayoutParams(lp2);
            } else {
                RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) lavGuide1.getLayoutParams();
                RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) lavGuide2.getLayoutParams();
                lp1.bottomMargin = (int) ResUtils.getResources().getDimension(R.dimen.dp_70);
                lp2.bottomMargin = (int) ResUtils.getResources().getDimension(R.dimen.dp_14);
                lavGuide1.setLayoutParams(lp1);
                lavGuide2.setLayoutParams(lp2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
