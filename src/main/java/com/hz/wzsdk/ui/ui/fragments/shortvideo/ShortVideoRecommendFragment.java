/*
 * Embeds a short-drama feed from the DJX SDK in this screen and adds interstitial ads, a guide
 * overlay and a task entry button around it. initView reads ad-control values from the dynamic
 * config, builds the draw widget, attaches its fragment into video_layout through the activity's
 * fragment manager, and then sets up the guide. As the user pages through the feed, a page counter
 * and the time since the last interstitial closed decide whether to launch an interstitial screen.
 * Visibility callbacks pass the user-visible hint on to the embedded widget fragment and show or
 * hide a floating view through event-bus strings. String events from elsewhere toggle the
 * start-task button and re-run the guide logic.
 */
package com.hz.wzsdk.ui.ui.fragments.shortvideo;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXDramaDetailDelegate;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;
import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.data.SPUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.utils.RxTimerUtils;
import com.hz.wzsdk.core.api.UiApi;
import com.hz.wzsdk.core.bll.dynamic.entity.NewDynamicConfig;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.core.ui.dialog.CommonOneBtnDialog;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.task.TaskMainBean;
import com.hz.wzsdk.ui.ui.fragments.video.VideoInterstitialFragment;
import com.lanmelor.BlackUserManager;
import com.lanmelor.ConfigManager3;
import com.lanmelor.EventBusHelper;
import com.lanmelor.InjectPresenter;
import com.lanmelor.AdConfigManager;
import com.hz.wzsdk.core.entity.home.TaskProcessDetailBean;
import com.lanmelor.TaskListListener;
import com.lanmelor.TaskPresenter2;

import java.util.Map;

public class ShortVideoRecommendFragment extends BaseCoreFragment implements TaskListListener {
    private IDJXWidget dramaHome;
    /**
     * Passed with MODE_COMMON as the second argument of DJXDramaDetailConfig.obtain when the
     * widget is built.
     */
    private int freeSet = 2;
    private Fragment mDrawFragment;
    private CommonOneBtnDialog commonBtnDialog;
    private ImageView ivShortVideoGuide;
    private TextView tvVideoOpenTask;
    //定时器
    private RxTimerUtils taskCountTimer;
    /**
     * Page changes counted since the last interstitial launch; it is reset only when an
     * interstitial is actually started.
     */
    private int insideAdCount = 0;
    /**
     * Both ad-control values stay 0 when the config lacks them, and a 0 disables that trigger
     * because each check in onDJXPageChange requires a value above 0.
     */
    private int tvinformationnumber;
    private int tvintervaltime;
    private int poptaskvaluetime;//激活任务，多久以后触发后台支持的任务
    @InjectPresenter
    public TaskPresenter2 presenter;
    private LottieAnimationView lav;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_short_video_recommend;
    }

    @Override
    public void initData() {

    }

    /**
     * Leaves poptaskvaluetime at 0 when the config, its appIn block or its taskvalue is missing,
     * which keeps setTaskCountTimer from starting.
     */
    private void getShortVideoDym() {
        NewDynamicConfig mNewDynamicConfig = ConfigManager3.getInstance().getConfig();
        if (mNewDynamicConfig != null) {
            if (mNewDynamicConfig.getAppIn() != null && mNewDynamicConfig.getAppIn().getTaskvalue() != null) {
                poptaskvaluetime = mNewDynamicConfig.getAppIn().getTaskvalue().getPoptaskvaluetime();
            }
        }
    }

    private void initDrawWidget() {
        // All three unlock callbacks are empty, so the unlock flow reports nothing back to this
        // fragment.
        DJXDramaDetailConfig detailConfig = DJXDramaDetailConfig.obtain(DJXDramaUnlockAdMode.MODE_COMMON, freeSet, new IDJXDramaUnlockListener() {
            @Override
            public void unlockFlowStart(@NonNull DJXDrama djxDrama, @NonNull UnlockCallback unlockCallback, @Nullable Map<String, ?> map) {
            }

            @Override
            public void unlockFlowEnd(@NonNull DJXDrama djxDrama, @Nullable UnlockErrorStatus unlockErrorStatus, @Nullable Map<String, ?> map) {

            }

            @Override
            public void showCustomAd(@NonNull DJXDrama djxDrama, @NonNull CustomAdCallback customAdCallback) {

            }
        });

        DJXWidgetDrawParams params = DJXWidgetDrawParams.obtain()
                .adOffset(0)
                .drawContentType(1)
                .drawChannelType(1)
                .hideChannelName(true)
                .hideClose(true,null)
                .hideLikeButton(true)
                .hideFavorButton(true)
                .detailConfig(detailConfig)
                .setEnterDelegate(new IDJXDramaDetailDelegate() {
                    @Override
                    public void onEnter(Context context, DJXDrama djxDrama, int i) {

                        // The route argument is "id-index-total"; for example, drama 12 at episode
                        // 3 of 40 gives "12-3-40". The search screen builds the same format.
                        QuickManager.INSTANCE.startWithAndroid(_mActivity, "SHORT_VIDEO_PLAY", djxDrama.id + "-" + djxDrama.index + "-" + djxDrama.total);//跳转到短剧播放界面
                    }
                })
                .listener(new IDJXDrawListener() {
                    @Override
                    public void onDJXPageChange(int i, Map<String, Object> map) {
                        super.onDJXPageChange(i, map);
                        insideAdCount++;
                        // Goes on only if the time gap or the page count passes. For example, with
                        // tvintervaltime 30000 and the last close 10000 ms ago the time check
                        // fails, but with tvinformationnumber 5 and insideAdCount now 6 the count
                        // check passes. If both values are 0, this always returns.
                        if (!((tvintervaltime > 0 && System.currentTimeMillis() - VideoInterstitialFragment.interstitialCloseTime > tvintervaltime) || (tvinformationnumber > 0 && insideAdCount > tvinformationnumber))) {
                            return;
                        }
                        // When the global interstitial limit or the ad ban blocks the ad, the
                        // counter is not reset, so every later page change checks again.
                        if (!AdConfigManager.getInstance().isInterstitialLimitAll() && !BlackUserManager.getInstance().isAdBanned()) {//黑名单和风控都没突破，就可以弹插屏
                            QuickManager.INSTANCE.startWithAndroid(_mActivity, "DRAW_VIDEO_INTERSTITIAL", ContentConfig.mBaseFinalBean.getHzAdLocation().getDjtimerad());

                            //隐藏悬浮窗
                            EventBusHelper.getInstance().postEvent("hide_short_video_float");
                            // Resetting here makes the count trigger wait another
                            // tvinformationnumber pages after each launch.
                            insideAdCount = 0;
                        }
                    }

                    @Override
                    public void onDJXVideoPlay(Map<String, Object> map) {
                        super.onDJXVideoPlay(map);
                        // Playback can still start while this fragment is hidden; in that case the
                        // widget fragment is marked not visible again.
                        if (isSupportVisible()) {
                            return;
                        }
                        if (dramaHome != null) {
                            dramaHome.getFragment().setUserVisibleHint(false);
                        }
                    }
                });
        // If createDraw returns null, nothing is attached and mDrawFragment stays null, so
        // onDestroy has nothing to remove.
        dramaHome = DJXSdk.factory().createDraw(params);
        if (dramaHome == null) {
            return;
        }
        mDrawFragment = dramaHome.getFragment();
        // The widget fragment goes into the activity's manager rather than a child manager, so it
        // is not removed together with this fragment; onDestroy removes it explicitly.
        // commitAllowingStateLoss lets the commit go through even after the activity has saved its
        // state.
        _mActivity.getSupportFragmentManager().beginTransaction().replace(R.id.video_layout, mDrawFragment).commitAllowingStateLoss();
    }

    private void setTaskCountTimer() {
        // A value of 0 or below, the default when the config has none, starts no countdown.
        if (poptaskvaluetime <= 0) return;

        // When the countdown ends, the task list is requested through the presenter; the result
        // arrives at onTaskListResult or onTaskListResultFail.
        taskCountTimer.countdown(poptaskvaluetime, new RxTimerUtils.OnRxCountdown() {
            @Override
            public void doNext(long number) {

            }

            @Override
            public void onComplete() {
                //激活任务时间到达，去后台接任务
                presenter.loadTaskList(0, 2);
            }
        });
    }

    /**
     * 短视频新增引导动画
     */
    private void showGuideNext() {
        // Once the guide has been tapped away, the guide image stays hidden and the animation
        // appears after a 1500 ms delay. Before that, the guide image is shown only if the float
        // guide flag is set, and the animation is kept hidden.
        if (SPUtils.getBoolean("is_short_video_guide_showed", false)) {
            ivShortVideoGuide.setVisibility(View.GONE);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    lav.setVisibility(View.VISIBLE);
                }
            }, 1500);
        } else {
            if (SPUtils.getBoolean("is_short_video_guide_float_showed", false))
                ivShortVideoGuide.setVisibility(View.VISIBLE);
            else
                ivShortVideoGuide.setVisibility(View.GONE);

            lav.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        tvVideoOpenTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeat taps, so the task home is not opened twice.
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "JW_HOME");

                //埋点【短视频-视频播放控件区-点击开启任务】
                DelayPutStatHelper.DelayPutStatMnum statMnum = DelayPutStatHelper.DelayPutStatMnum.start_task_click_in_value_page;
                DelayPutStatHelper.getInstance().putStat(statMnum.key, statMnum.loc, true);
            }
        });

        ivShortVideoGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivShortVideoGuide.setVisibility(View.GONE);
                // Saving this flag sends later calls of showGuideNext into the branch that shows
                // the animation.
                SPUtils.putBoolean("is_short_video_guide_showed", true);
                lav.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void initView() {
        tvVideoOpenTask = findViewById(R.id.tv_video_open_task);
        ivShortVideoGuide = findViewById(R.id.iv_short_video_guide);
        lav = findViewById(R.id.lav);

        NewDynamicConfig newDynamicConfig = ConfigManager3.getInstance().getConfig();
        // Each level of the ad-control chain is null-checked; if any level is missing, both fields
        // keep their default of 0.
        if (newDynamicConfig != null && newDynamicConfig.getAdcontrol() != null && newDynamicConfig.getAdcontrol().getTvdrawInformation() != null) {
            this.tvinformationnumber = newDynamicConfig.getAdcontrol().getTvdrawInformation().getTvinformationnumber();
            this.tvintervaltime = newDynamicConfig.getAdcontrol().getTvdrawInformation().getTvintervaltime();
        }
        // The timer has to exist before onSupportInvisible cancels it; that callback still checks
        // for null.
        taskCountTimer = RxTimerUtils.get();

        getShortVideoDym();
        initDrawWidget();
        showGuideNext();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Stopping the countdown when the screen is hidden means the task request fires only while
        // the screen is visible.
        if (taskCountTimer != null)
            taskCountTimer.cancel();

        if (dramaHome != null) {
            dramaHome.getFragment().setUserVisibleHint(false);
        }
    }

    @Override
    public void onSupportVisible(boolean isFirst) {
        super.onSupportVisible(isFirst);
        //显示悬浮窗
        postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBusHelper.getInstance().postEvent("show_short_video_float");
            }
        }, 1500);
        if (dramaHome != null) {
            dramaHome.getFragment().setUserVisibleHint(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the float and then removes it, so no floating view outlives this screen.
        EventBusHelper.getInstance().postEvent("hide_short_video_float");
        UiApi.getInstance().removeShortVideoFloat();
        if (mDrawFragment != null) {
            _mActivity.getSupportFragmentManager().beginTransaction().remove(mDrawFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        if (event instanceof String) {
            String eventStr = (String) event;
            // Matches fixed event strings; any other string or non-string event is ignored here
            // after the base class has handled it.
            if (TextUtils.equals(eventStr, "showStartTaskBtn")) {
                tvVideoOpenTask.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(eventStr, "hideStartTaskBtn")) {
                tvVideoOpenTask.setVisibility(View.GONE);
            } else if (TextUtils.equals(eventStr, "show_short_video_guide_next")) {  //短视频新增引导动画
                showGuideNext();
            }
        }
    }

    @Override
    public void onTaskListResult(TaskMainBean taskMainBean, int type) {
    }

    @Override
    public void onTaskListResultFail(String err) {
        // Only failures are shown to the user, as a toast of the error text.
        ToastUtils.toast(err);
    }

    @Override
    public void onTaskProcessDetail(TaskProcessDetailBean bean, int tag) {
    }

    @Override
    public void onTaskProcessDetailFail(String msg, int tag) {
    }
}
