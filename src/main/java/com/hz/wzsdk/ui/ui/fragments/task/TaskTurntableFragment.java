/*
 * Drives a lottery-wheel task screen: it asks the injected presenter for the user's profile, the
 * task state and side panels, and the presenter answers through the MainViewCallback methods here.
 * For a running wheel task it plans every step's payout in advance as a list of amounts that adds
 * up to the task's reward, saves that plan in SPUtils and maps each amount to a wheel slot. A spin
 * goes from the watch-ad dialog to the rewarded ad, a task-progress request, the wheel rotation
 * and a result dialog, then either a bonus request or a reload. A finished bonus clears the plan
 * and runs a chain of queued dialogs before reloading, and other task states show one of several
 * alternative panels instead.
 */
package com.hz.wzsdk.ui.ui.fragments.task;

import android.animation.ValueAnimator;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.dp.DPSdk;
import com.google.gson.reflect.TypeToken;
import com.hz.lib.xui.widget.popupwindow.easypopup.EasyPopup;
import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.data.SPUtils;
import com.hz.lib.xutil.data.TodaySpUtils;
import com.hz.lib.xutil.resources.ResUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.base.dialog.BaseDialog;
import com.hz.wzsdk.common.base.window.BaseWindow;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.utils.AnimationUtils;
import com.hz.wzsdk.common.utils.GlideUtils;
import com.hz.wzsdk.common.utils.GsonUtils;
import com.hz.wzsdk.common.utils.RxTimerUtils;
import com.hz.wzsdk.common.widget.LiveNotification;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.common.widget.dialogs.CustomProgressDialog;
import com.hz.wzsdk.common.widget.guide.util.ScreenUtils;
import com.hz.wzsdk.common.widget.round.RoundImageView;
import com.hz.wzsdk.common.widget.shapeview.ShapeTextView;
import com.hz.wzsdk.common.widget.wheelsruf.listener.RotateListener;
import com.hz.wzsdk.common.widget.wheelsruf.view.WheelSurfView;
import com.hz.wzsdk.core.ad.WzAdInfo;
import com.hz.wzsdk.core.api.DataApi;
import com.hz.wzsdk.core.api.LoginApi;
import com.hz.wzsdk.core.api.UiApi;
import com.hz.wzsdk.core.bll.dialog.DialogQueueManager;
import com.hz.wzsdk.core.bll.dynamic.entity.NewDynamicConfig;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.entity.reawrd.BonusFailBean;
import com.hz.wzsdk.core.entity.reawrd.BonusResultBean;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.core.ui.dialog.CommonDialog;
import com.hz.wzsdk.core.ui.dialog.CommonOneBtnDialog;
import com.hz.wzsdk.core.ui.dialog.LoginVipDialog;
import com.hz.wzsdk.core.ui.dialog.TaskTurnResultDialog;
import com.hz.wzsdk.core.ui.dialog.TaskTurnWatchAdDialog;
import com.hz.wzsdk.core.ui.view.RecommendedAppView;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.jwschool.JwSchoolTabBean;
import com.hz.wzsdk.ui.entity.task.TaskMainBean;
import com.hz.wzsdk.ui.entity.task.TaskProcessBean;
import com.hz.wzsdk.ui.entity.task.TaskTurnBean;
import com.hz.wzsdk.ui.ui.dialog.InviteRewardDialog;
import com.hz.wzsdk.ui.ui.dialog.LoginVipAccountDialog;
import com.hz.wzsdk.ui.ui.dialog.NewYearRewardDialog;
import com.hz.wzsdk.ui.ui.dialog.RegressGetRewardDialog;
import com.hz.wzsdk.ui.ui.dialog.RegressRewardDialog;
import com.hz.wzsdk.ui.ui.dialog.TurnNewTaskDialog;
import com.lanmelor.AdManager;
import com.lanmelor.ActivityUtils;
import com.lanmelor.BlackUserManager;
import com.lanmelor.ContactServiceManager;
import com.lanmelor.ConfigManager3;
import com.lanmelor.EventBusHelper;
import com.lanmelor.HzLogger;
import com.lanmelor.InjectPresenter;
import com.lanmelor.MainViewCallback;
import com.lanmelor.PriceFormatter;
import com.lanmelor.RecommendManager;
import com.lanmelor.AdConfigManager;
import com.lanmelor.TaskCountdownManager;
import com.lanmelor.TaskPresenter;
import com.lanlara.risk.sdk.entity.ServiceRiskData;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import static com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper.DelayPutStatMnum.*;

/**
 * Each task-list result replaces taskMainBean, so click handlers and wheel callbacks always read
 * whatever state the latest onTaskListResult stored, or null before the first one.
 */
public class TaskTurntableFragment extends BaseCoreFragment implements MainViewCallback {


    private SwipeRefreshLayout swiper;
    private RelativeLayout rlHeadImage;
    private TextView stvDevId;
    private TextView stvWithdrawal;
    private ImageView stvJoinGroup;
    @InjectPresenter
    public TaskPresenter presenter;
    private TextView tvService;
    private MultipleTextView mtvReward,mtvReward2;
    private LinearLayout llNoData;
    private LinearLayout llData;
    private ShapeTextView stvRule;
    private MultipleTextView mtvTotalMoney;
    private ImageView ivTotalMoney;
    private ShapeTextView stvGetReward;
    private WheelSurfView wvTurntable;
    /**
     * Planned payout per task step, in step order; -1 marks the upgrade step and 0 a no-win step.
     * It is saved as JSON under "turntable_list", so a recreated screen replays the same plan
     * instead of drawing a new one.
     */
    private List<BigDecimal> turntableList = new ArrayList<>();
    /**
     * Wheel slot and display amount for each step, built from turntableList by valueOfIndex and
     * indexed by runningStep when a spin starts. Only cleaTurntableList empties it; valueOfIndex
     * only appends.
     */
    private List<TaskTurnBean> matchedIndexes = new ArrayList<>();
    /**
     * True from the first rotating callback until rotateEnd; rotateBefore refuses new spins while
     * it is set.
     */
    private boolean isTurntable = false;
    private BaseWindow mJwSchoolFloat;
    private RoundImageView rivAvatar;
    private TextView tvAmount;
    private MultipleTextView mtvAmount;
    private ImageView ivRiskBrushIcon;
    private TextView tvRiskBrushTopText;
    private TextView tvRiskBrushBotText;
    private TurnNewTaskDialog newTaskDialog;
    private LinearLayout llRiskBrushControl;
    private ImageView ivStrengthenProfit;
    private LoginVipDialog loginVipDialog;
    private LinearLayoutManager linearLayoutManager;
    private LinearLayout llTodayReward;
    private MultipleTextView mtvTodayRewardTodayAmount;
    private MultipleTextView mtvTodayRewardTips;
    private TextView tvTurntableTips;
    private LinearLayout llSlowFinish;
    private ImageView ivSlowFinishIcon;
    private TextView tvSlowFinishTips;
    private ShapeTextView stvSlowFinishBtn;
    private RxTimerUtils taskWaitingTime;
    private LinearLayout llTaskWaiting;
    private MultipleTextView mtvTaskWaitingTime;
    private TextView tvTaskWaitingTips;
    /**
     * Shared by every instance and counted from 1. Each failure increments before the check, so ">
     * 3" is first true on the third counted failure. Both onRewardFail and onTaskProcessFail add
     * to it, and each reward success resets it to 1.
     */
    private static int rewardFailTimes = 1;
    private LinearLayout llOpenTask;
    private ImageView ivOpenTaskLogo;
    private TextView tvOpenTaskName;
    private ShapeTextView stvOpenTaskTag;
    private TextView tvOpenTaskDownload;
    private LinearLayout llOpenTaskBelow;
    private MultipleTextView mtvOpenTaskReward;
    private MultipleTextView mtvOpenTaskContent;
    private MultipleTextView mtvOpenTaskContentBelow;
    private MultipleTextView mtvOpenTaskContentTips;
    private TextView tvOpenTask;
    private MultipleTextView mtvOpenTaskTitle;
    private LinearLayout llReopenTaskBelow;
    private MultipleTextView mtvReopenTaskTitle;
    private TextView tvReopenTask;
    private RelativeLayout rlActivateOpen;
    private MultipleTextView mtvActivateOpen;
    private ImageView ivActivateOpenBtn;
    private RecommendedAppView rav;
    /**
     * Latest task state from onTaskListResult; null until the first result, so most handlers check
     * it before use.
     */
    private TaskMainBean taskMainBean;
    private BaseWindow joinGroupView;
    /**
     * Bonus result kept from onRewardSuccess through the follow-up dialogs; while it is non-null,
     * a task result marked fromCache runs the recommend dialog instead of being applied.
     */
    private BonusResultBean rewardedBean;
    private ImageView ivBanner;
    private RelativeLayout rlBannerBtn;
    private ImageView ivBannerBtn;
    /**
     * Candidate amounts for the planner. findCombination walks them in this order and never
     * returns to an earlier index, so each found combination keeps this order and a 0 can only be
     * followed by 0 or 1.5.
     */
    private static final BigDecimal[] PRIZES = {
            new BigDecimal("0.1"),
            new BigDecimal("0.2"),
            new BigDecimal("0.3"),
            new BigDecimal("0.4"),
            new BigDecimal("0.5"),
            new BigDecimal("0.6"),
            new BigDecimal("0"),
            new BigDecimal("1.5")
    };

    /**
     * Shared by the odd/even roll in drawLottery and the choice of the zero's position in
     * findCombinationWithZero.
     */
    private static final Random RANDOM = new Random();

    /**
     * 将总金额拆分为若干个转盘中奖金额
     *
     * @param totalAmount 需要拆分的总金额
     * @param count       拆分个数
     * @return 拆分结果，无法拆分时返回空列表
     */
    public List<BigDecimal> drawLottery(BigDecimal totalAmount, int count) {
        // 生成随机数
        int randomNumber = RANDOM.nextInt(10); // 生成0到9之间的随机数
        // Five of the ten possible rolls are odd, so without the override below the zero-insert
        // path is taken about half the time.
        boolean isOdd = randomNumber % 2 != 0; // 判断是否是奇数
        ArrayList<BigDecimal> combination = new ArrayList<>();

        // When the task's reward equals its base price the zero path is forced, so a successful
        // plan then holds a no-win step whenever count is above 2. Both getters must hold
        // parseable numbers; a parse failure throws out of this method to the caller's catch.
        if (taskMainBean != null && new BigDecimal(taskMainBean.getReward()).compareTo(new BigDecimal(taskMainBean.getBasePrice())) == 0) {
            isOdd = true;
            HzLogger.debugDefault("奖励金额==基础价格，默认是奇数");
        }
        // With count 2 or less the odd roll is ignored and the plain search runs, since the insert
        // position needs at least two planned amounts around it. If the chosen search fails, the
        // other one is not tried and the empty list comes back.
        if (isOdd && count > 2) {
            // 随机数是奇数，强制插入 0
            HzLogger.debugDefault("随机数是奇数，强制插入 0");
            boolean result = findCombinationWithZero(totalAmount, count, combination);
            if (result) {
                HzLogger.debugDefault("分配结果1：" + combination);
                return combination;
            }
        } else {
            // 随机数是偶数，按原逻辑执行
            HzLogger.debugDefault("随机数是偶数，正常返回结果");
            // Example: total 1.0 with count 3 gives [0.1, 0.3, 0.6], the first match in PRIZES
            // order, because 0.1 + 0.1 and 0.1 + 0.2 leave 0.8 and 0.7, which no prize equals.
            boolean result = findCombination(totalAmount, count, combination, 0);
            if (result) {
                HzLogger.debugDefault("分配结果2：" + combination);
                return combination;
            }
        }

        // 返回空列表表示无法满足条件
        HzLogger.debugDefault("无法满足条件的中奖金额组合");
        // Also reached when the total cannot be split at all, for example a total of 0.05 for any
        // count, because every nonzero prize is at least 0.1 and zeros add nothing.
        return new ArrayList<>();
    }

    /**
     * Depth-first search with backtracking: it appends a prize, recurses on the remaining sum and
     * count from the same index so prizes may repeat, and removes the prize again if that branch
     * fails. On true, combination holds exactly count prizes summing to sum within EPSILON; on
     * false it is as it was on entry.
     */
    private static boolean findCombination(BigDecimal sum, int count, List<BigDecimal> combination, int startIndex) {


        // Success needs sum and count to hit zero together; a zero sum with slots left keeps
        // searching, so trailing 0 prizes can fill them, e.g. sum 0 with count 2 yields [0, 0].
        if (isEqual(sum, BigDecimal.ZERO) && count == 0) {
            return true; // 当剩余金额和数量均为0时，结束递归
        }

        // Prunes branches that overshoot the total or run out of slots with money still left.
        if (sum.compareTo(BigDecimal.ZERO) < 0 || count <= 0) {
            return false; // 剩余金额小于0或剩余数量小于等于0时，结束递归
        }

        for (int i = startIndex; i < PRIZES.length; i++) {
            BigDecimal randomPrize = PRIZES[i];
            // On the last slot only an exact match is tried, which saves a further recursion for
            // every prize that could not close the sum.
            if (count == 1 && !isEqual(randomPrize, sum)) {
                continue; // 最后一张时，剩余金额必须与 prize 相等
            }
            combination.add(randomPrize);
            // Passing i rather than i + 1 lets the same prize repeat: sum 0.3 with count 3 gives
            // [0.1, 0.1, 0.1].
            if (findCombination(sum.subtract(randomPrize), count - 1, combination, i)) {
                return true;
            }
            // Backtrack so the list only ever holds the current search path.
            combination.remove(combination.size() - 1);
        }

        return false;
    }

    /**
     * Plans count-1 amounts, then inserts a 0 at a random index from 1 to size-1, so the 0 is
     * never first or last. Example: total 1.0, count 3 plans [0.4, 0.6]; nextInt(1) is 0, so the 0
     * goes to index 1, giving [0.4, 0, 0.6].
     */
    private static boolean findCombinationWithZero(BigDecimal sum, int count, List<BigDecimal> combination) {
        if (findCombination(sum, count - 1, combination, 0)) {
            int randomPosition = RANDOM.nextInt(combination.size() - 1) + 1; // 随机位置，排除第一个位置
            combination.add(randomPosition, BigDecimal.ZERO); // 插入 0
            return true;
        }
        return false;
    }

    /**
     * Running step captured when the user confirms the watch-ad dialog and sent with the progress
     * request after the ad closes. Being static, it is shared across instances of this fragment.
     */
    private static int clickPosition = 0;
    /**
     * Tolerance for isEqual, far below the 0.1 spacing of the prize amounts.
     */
    private static final BigDecimal EPSILON = new BigDecimal("0.000001"); // 设置一个小的容差值

    /**
     * Compares by difference rather than BigDecimal.equals, which also compares scale, so 0.10 and
     * 0.1 count as equal here.
     */
    private static boolean isEqual(BigDecimal a, BigDecimal b) {
        return a.subtract(b).abs().compareTo(EPSILON) < 0;
    }


    @Override
    public void initData() {
        // The loading indicator is closed again by onMineInfoResult, onTaskListResult or
        // onTaskListResultFail.
        showLoading(null);
        getData(true, false, false);
    }


    /**
     * main is passed to fetchMineInfo and also adds the withdrawal-config request; task and
     * fromWatchAd go to loadTaskButtons. The task list and the school tab are requested on every
     * call.
     */
    private void getData(boolean main, boolean task, boolean fromWatchAd) {
        presenter.fetchMineInfo(main);
        presenter.loadTaskButtons(task, fromWatchAd, 0, 0);
        if (main) {
            presenter.fetchWithdrawalConfig();
        }
        presenter.fetchSchoolTab();

    }

    @Override
    public void OnSchoolTab(JwSchoolTabBean data) {
        // The float is built and shown only once per fragment; later results only post hide
        // events, and onSupportVisible posts the show event again.
        if (data != null && data.getData() != null && data.getData().size() > 0) {
            if (mJwSchoolFloat == null) {
                mJwSchoolFloat = UiApi.getInstance().buildJwSchoolFloat(getActivity());
                mJwSchoolFloat.show();
            }
        } else {
            if (mJwSchoolFloat != null) {
                EventBusHelper.getInstance().post("Hide_JwSchool_float");
            }
        }
    }

    @Override
    public void OnSchoolTabFail(String msg) {
        if (mJwSchoolFloat != null) {
            EventBusHelper.getInstance().post("Hide_JwSchool_float");
        }
    }


    @Override
    public void initListener() {
        super.initListener();

        rlHeadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                // Only a user who is not yet authorized gets the bind-phone flow; a tap by an
                // authorized user does nothing.
                if (!LoginApi.getInstance().isAuth()) {
                    DelayPutStatHelper.getInstance().putStat(avatar_login_click.key, avatar_login_click.loc, true);
                    QuickManager.INSTANCE.startWithAndroid(getActivity(), "OPERATE_BIND_PHONE", "", new QuickManager.QuickActionListener() {
                        @Override
                        public void onVideoPlayComplete() {

                        }

                        @Override
                        public void onFail(String type, String msg) {
                            ToastUtils.toast(msg);
                        }

                        @Override
                        public void onSuccess(String info) {
                            // After a successful bind the whole screen reloads, with a 1000 ms
                            // delay first.
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getData(true, false, false);
                                }
                            }, 1000);

                        }

                        @Override
                        public void onReward2(boolean watched) {

                        }

                        @Override
                        public void onAdInfo(WzAdInfo info) {

                        }
                    });
                }

            }
        });

        // Pull-to-refresh repeats the first load, including the withdrawal config.
        swiper.setOnRefreshListener(() -> {
            showLoading(null);
            getData(true, false, false);
        });
        stvJoinGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                ContactServiceManager.getInstance().openService(_mActivity, 1);
            }
        });
        stvWithdrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                DelayPutStatHelper.getInstance().putStat(MONEY_ICON_NUM.key, MONEY_ICON_NUM.loc, true);
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "WITHDRAWAL");
            }
        });
        stvSlowFinishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                // Same routing as startCultivatePage but without its click stat or the extra
                // argument on the default route; cultivation types 2 and 3 need their video SDK to
                // have started, otherwise only a toast appears.
                if (taskMainBean != null && taskMainBean.getCultivationType() == 2) {
                    if (DJXSdk.isStartSuccess()) {
                        QuickManager.INSTANCE.startWithAndroid(_mActivity, "SHORT_VIDEO");
                    } else {
                        ToastUtils.toast("网络出现点小问题，请退出后重试");
                    }
                } else if (taskMainBean != null && taskMainBean.getCultivationType() == 3) {
                    if (DPSdk.isStartSuccess()) {
                        QuickManager.INSTANCE.startWithAndroid(_mActivity, "DRAW_VIDEO_GUESSING_SONGS");
                    } else {
                        ToastUtils.toast("网络出现点小问题，请退出后重试");
                    }
                } else {
                    QuickManager.INSTANCE.startWithAndroid(_mActivity, "DRAW_VIDEO");
                }

            }
        });
        tvService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                ContactServiceManager.getInstance().openCustomerService();
            }
        });
        ivStrengthenProfit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                startCultivatePage();
            }
        });
        ivBannerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                startCultivatePage();
            }
        });
        mtvTodayRewardTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "LOOK_AROUND");

            }
        });
        tvOpenTaskDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                DelayPutStatHelper.getInstance().putStat(guidance_box_open_app_click.key, guidance_box_open_app_click.loc, true);
                if (taskMainBean != null) {
                    // An installed app is launched directly; otherwise the product detail page
                    // opens with the app id plus the "auto" suffix.
                    if (ActivityUtils.isAppInstalled(taskMainBean.getAppPackageName(), _mActivity)) {
                        ActivityUtils.launchApp(taskMainBean.getAppPackageName(), _mActivity);
                    } else {
                        QuickManager.INSTANCE.startWithAndroid(getContext(), "PRODUCT_DETAIL", "" + taskMainBean.getAppId() + "auto");
                    }

                }

            }
        });
        tvOpenTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                DelayPutStatHelper.getInstance().putStat(start_task_button_click.key, start_task_button_click.loc, true);
                showLoading(null);
                // The trailing arguments of loadTaskButtons differ between these three buttons and
                // getData; in each case the answer comes back through onTaskListResult or
                // onTaskListResultFail, which also close the loading indicator.
                presenter.loadTaskButtons(true, false, 1, 0);

            }
        });
        tvReopenTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                DelayPutStatHelper.getInstance().putStat(repeat_to_open_button_click.key, repeat_to_open_button_click.loc, true);
                showLoading(null);
                // Uses the five-argument overload of loadTaskButtons, unlike every other call
                // here.
                presenter.loadTaskButtons(false, false, 0, 0, 1);

            }
        });
        ivActivateOpenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                DelayPutStatHelper.getInstance().putStat(first_to_open_button_click.key, first_to_open_button_click.loc, true);
                showLoading(null);
                presenter.loadTaskButtons(true, false, 0, 2);

            }
        });


        stvRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                QuickManager.INSTANCE.startWithAndroid(getContext(), "TASK_TURN_RULE", taskMainBean.getAppId() + "auto");
            }
        });
        ivTotalMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                showDescPop(view);
            }
        });
        wvTurntable.setRotateListener(new RotateListener() {
            @Override
            public void rotateBefore(ImageView go) {
                // Checks run in this order: a spin already running, a countdown still showing, a
                // finished task waiting for its reward, then a missing plan; only when all pass is
                // the watch-ad dialog queued.
                if (isTurntable) {
                    ToastUtils.toast("正在抽奖中，请勿重复点击");
                    return;
                }

                // The countdown's finish callback in updateCountDown writes exactly this label
                // back, so taps while the countdown text is showing are ignored without any toast.
                if (!tvTurntableTips.getText().toString().equals("抽奖")) {
                    return;
                }

                // Same condition under which onTaskListResult shows the get-reward button, so the
                // user is pointed there instead of spinning again.
                if (taskMainBean != null && taskMainBean.getRunningStep() == taskMainBean.getSubTaskNum() && taskMainBean.getIsRequestReward() == 1) {
                    ToastUtils.toast("任务已完成，请点击领取奖励按钮");
                    return;
                }

                // An empty matchedIndexes means no plan could be built, so the stored plan and its
                // upgrade flag are wiped and the next task result starts planning again.
                if (taskMainBean != null && matchedIndexes.size() != 0) {
                    watchAdDialog();
                } else {
                    ToastUtils.toast("数据异常，请刷新后重试");
                    cleaTurntableList();
                }

            }

            @Override
            public void rotating(ValueAnimator valueAnimator) {
                // Called on every animation frame; rotateEnd clears the flag.
                isTurntable = true;

            }

            @Override
            public void rotateEnd(int position, String rewardType, long prepareRewardId) {
                // Time of the last finished spin, stored under the same key the failed-watch
                // branch of onTaskProcess writes.
                SPUtils.putLong("loop_watch_reward_time_taskmain", System.currentTimeMillis());
                String title = "";
                String subTitle = "";
                String rewardAmount = "";
                int imageId = 0;

                // Slot numbers come from valueOfIndex: 2 is the upgrade step, 4 a no-win, 6 the
                // prize at the upgrade step, and every other slot a plain cash amount.
                if (position == 2) {
                    imageId = R.drawable.ic_turn_up;
                    DelayPutStatHelper.getInstance().putStat(pop_task_reward_boosts.key, pop_task_reward_boosts.loc, true);
                    title = "恭喜您！抽中奖励升级";
                    subTitle = "保底金额提升到";
                } else if (position == 4) {
                    imageId = R.drawable.ic_turn_thanks;
                    title = "谢谢参与";
                    subTitle = "再来一次吧~";
                } else if (position == 6) {
                    imageId = R.drawable.ic_turn_reward_big;
                    title = "恭喜您！触发财神赐福";
                    DelayPutStatHelper.getInstance().putStat(pop_god_of_wealth.key, pop_god_of_wealth.loc, true);

                } else {
                    imageId = R.drawable.ic_turn_red;
                    title = "恭喜您！抽中现金奖励";
                }

                CommonOneBtnDialog dialog = null;
                if (position != 4) {
                    //正常抽奖和财神赐福弹窗一样
                    for (int i = 0; i < matchedIndexes.size(); i++) {
                        if ( matchedIndexes.get(i).getIndex() == position) {
                            rewardAmount = matchedIndexes.get(i).getAmount();
                            break;
                        }
                    }

                    //升级弹窗
                    if (position==2){
                        // The upgrade entry carries amount 0, so the dialog shows the raised
                        // upgrade total instead.
                        rewardAmount = taskMainBean.getRewardUpAmount();
                    }

                    BaseDialog dialog1 = new TaskTurnResultDialog(_mActivity, title, subTitle, "继续抽奖", rewardAmount, false, imageId);
                    DialogQueueManager.INSTANCE.addTask(_mActivity, dialog1);
                    dialog1.addOnDialogListener(new BaseDialog.OnDialogListener() {
                        @Override
                        public void onShow() {

                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onDismiss() {
                            // Closing the dialog, not the end of the rotation, starts the
                            // follow-up: the pending countdown is cleared, the tip timer rebuilt,
                            // and getReward either fetches the prepared bonus or reloads the task.
                            TaskCountdownManager.getInstance().clearPendingTask("watchAd");
                            updateCountDown();
                            getReward(prepareRewardId);

                        }

                        @Override
                        public void onResume() {

                        }
                    });

                } else {
                    // A no-win result still calls getReward on dismiss, so a bonus prepared for
                    // this spin is fetched here as well.
                    dialog = new CommonOneBtnDialog(_mActivity, title, subTitle, 0, "继续抽奖", imageId);
                    DialogQueueManager.INSTANCE.addTask(_mActivity, dialog);
                    CommonOneBtnDialog finalDialog1 = dialog;
                    dialog.setConfirmCallback(new CommonOneBtnDialog.ConfirmCallback() {
                        @Override
                        public void onConfirm() {
                            finalDialog1.dismiss();
                        }
                    });

                    dialog.addOnDialogListener(new BaseDialog.OnDialogListener() {
                        @Override
                        public void onShow() {

                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onDismiss() {
                            TaskCountdownManager.getInstance().clearPendingTask("watchAd");
                            updateCountDown();
                            getReward(prepareRewardId);
                        }

                        @Override
                        public void onResume() {

                        }
                    });

                }

                // Cleared as soon as the result dialog is queued, not when it closes, so
                // rotateBefore's other checks are what hold off the next spin.
                isTurntable = false;
            }
        });

        stvGetReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                // The progress dialog is closed again in onTaskProcess or onTaskProcessFail.
                CustomProgressDialog.show(getContext());
                presenter.fetchTaskProcess(true, -1);
            }
        });

    }

    /**
     * A positive id means a bonus was prepared for this spin, so it is fetched and answered in
     * onRewardSuccess or onRewardFail; an id of 0 or below, as passed after an ordinary completed
     * step, only reloads the task list.
     */
    private void getReward(long prepareRewardId) {
        if (prepareRewardId > 0) {
            presenter.fetchBonusInfo(prepareRewardId);
        } else {
            getData(false, true, false);
        }
    }

    private void showDescPop(View view) {
        // The popup is 70dp wide and dropped 48dp to the left of and 4dp below the tapped icon.
        EasyPopup mEasyPop = new EasyPopup(_mActivity);
        mEasyPop.setContentView(LayoutInflater.from(_mActivity).inflate(R.layout.layout_easy_tips, null))
                .setWidth(getResources().getDimensionPixelSize(R.dimen.dp_70))
                .setFocusable(true)
                .setOutsideTouchable(true)
                .apply();
        mEasyPop.showAsDropDown(view, -_mActivity.getResources().getDimensionPixelSize(R.dimen.dp_48), _mActivity.getResources().getDimensionPixelSize(R.dimen.dp_4));
    }

    private void showRewardAd() {
        // Reset before the ad starts so the close of this ad is handled exactly once by onAdClose.
        isClosedAd = false;
        AdManager.getInstance().showAdWithFallback(_mActivity, ContentConfig.mBaseFinalBean.getHzAdLocation().getTask2ad(), "task", new AdManager.AdResultListener() {
            @Override
            public void onAdLoaded(WzAdInfo adInfo) {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onFailed(int errorCode) {
                // Code 5 logs a failure stat and at once requests another ad; code 1 shows the
                // watch-failed dialog; any other code does nothing, and the spin does not start.
                if (errorCode == 5) {
                    DelayPutStatHelper.getInstance().putStat(pop_ads_fail.key, pop_ads_fail.loc, true);
                    showRewardAd();
                } else if (errorCode == 1) {
                    CommonDialog dialog = new CommonDialog(_mActivity, "观看失败", "奖励视频观看失败，本轮不增加抽奖次数", "", R.drawable.ic_identity_fail);
                    DialogQueueManager.INSTANCE.addTask(_mActivity, dialog);
                    HzLogger.debugDefault("观看失败：广告加载失败");
                }
            }

            @Override
            public void onClosed() {
                onAdClose();
            }
        });
    }

    private boolean isClosedAd;

    /**
     * Both the rewarded-ad close and the interstitial close from onEvent land here; checking the
     * flag on the UI thread lets only the first close start a request. After 1000 ms,
     * fetchTaskProcess runs with the captured step and answers in onTaskProcess.
     */
    private void onAdClose() {
        _mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isClosedAd) {
                    isClosedAd = true;
                    CustomProgressDialog.show(_mActivity);
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            presenter.fetchTaskProcess(false, clickPosition);
                        }
                    }, 1000);

                }
            }
        });
    }

    private void watchAdDialog() {
        TaskTurnWatchAdDialog watchAdDialog = new TaskTurnWatchAdDialog(_mActivity, "抽奖", "点击看广告，开始抽奖", "看广告", true, R.drawable.ic_turn_watchad);
        DialogQueueManager.INSTANCE.addTask(_mActivity, watchAdDialog);
        watchAdDialog.setCallback(new TaskTurnWatchAdDialog.WatchAdCallback() {
            @Override
            public void onConfirm() {
                DelayPutStatHelper.getInstance().putStat(pop_to_ads_click.key, pop_to_ads_click.loc, true);
                watchAdDialog.dismiss();
                // Captured before the ad plays, because the progress request after the close sends
                // this step and taskMainBean may be replaced meanwhile.
                clickPosition = taskMainBean.getRunningStep();
                showRewardAd();
            }
        });


    }


    @Override
    public void initView() {
        swiper = (SwipeRefreshLayout) findViewById(R.id.swiper);
        stvJoinGroup = (ImageView) findViewById(R.id.stv_join_group);

        rlHeadImage = (RelativeLayout) findViewById(R.id.rl_head_image);
        stvDevId = (TextView) findViewById(R.id.stv_devId);
        rivAvatar = (RoundImageView) findViewById(R.id.riv_avatar);
        tvAmount = (TextView) findViewById(R.id.tv_amount);
        mtvAmount = (MultipleTextView) findViewById(R.id.mtv_amount);
        stvWithdrawal = (TextView) findViewById(R.id.stv_withdrawal);
        rav = (RecommendedAppView) findViewById(R.id.rav);
        llRiskBrushControl = (LinearLayout) findViewById(R.id.ll_risk_brush_control);
        ivRiskBrushIcon = (ImageView) findViewById(R.id.iv_risk_brush_icon);
        tvRiskBrushTopText = (TextView) findViewById(R.id.tv_risk_brush_top_text);
        tvRiskBrushBotText = (TextView) findViewById(R.id.tv_risk_brush_bot_text);
        tvService = (TextView) findViewById(R.id.tv_service);
        mtvReward = (MultipleTextView) findViewById(R.id.mtv_reward);
        mtvReward2 = (MultipleTextView) findViewById(R.id.mtv_reward2);
        ivStrengthenProfit = (ImageView) findViewById(R.id.iv_strengthen_profit);
        llData = (LinearLayout) findViewById(R.id.ll_data);
        stvRule = (ShapeTextView) findViewById(R.id.stv_rule);
        mtvTotalMoney = (MultipleTextView) findViewById(R.id.mtv_total_money);
        ivTotalMoney = (ImageView) findViewById(R.id.iv_total_money);
        stvGetReward = (ShapeTextView) findViewById(R.id.stv_get_reward);
        wvTurntable = (WheelSurfView) findViewById(R.id.wv_turntable);
        tvTurntableTips = (TextView) findViewById(R.id.tv_turntable_tips);
        llNoData = (LinearLayout) findViewById(R.id.ll_no_data);


        llTodayReward = (LinearLayout) findViewById(R.id.ll_today_reward);
        mtvTodayRewardTodayAmount = (MultipleTextView) findViewById(R.id.mtv_today_reward_todayAmount);
        mtvTodayRewardTips = (MultipleTextView) findViewById(R.id.mtv_today_reward_tips);
        llSlowFinish = (LinearLayout) findViewById(R.id.ll_slow_finish);
        ivSlowFinishIcon = (ImageView) findViewById(R.id.iv_slow_finish_icon);
        tvSlowFinishTips = (TextView) findViewById(R.id.tv_slow_finish_tips);
        stvSlowFinishBtn = (ShapeTextView) findViewById(R.id.stv_slow_finish_btn);
        // The slow-finish button pulses through scales 1, 1.1, 1.2, 1.1 and back to 1.
        AnimationUtils.startBreathAnimation(stvSlowFinishBtn, new float[]{1f, 1.1f, 1.2f, 1.1f, 1f});

        // One timer for the fragment's lifetime, started by setTaskWaitingTimer and cancelled when
        // the new-task dialog is queued.
        taskWaitingTime = RxTimerUtils.get();
        llTaskWaiting = (LinearLayout) findViewById(R.id.ll_task_waiting);
        mtvTaskWaitingTime = (MultipleTextView) findViewById(R.id.mtv_task_waiting_time);
        tvTaskWaitingTips = (TextView) findViewById(R.id.tv_task_waiting_tips);
        llOpenTask = (LinearLayout) findViewById(R.id.ll_open_task);
        ivOpenTaskLogo = (ImageView) findViewById(R.id.iv_open_task_logo);
        tvOpenTaskName = (TextView) findViewById(R.id.tv_open_task_name);
        stvOpenTaskTag = (ShapeTextView) findViewById(R.id.stv_open_task_tag);
        tvOpenTaskDownload = (TextView) findViewById(R.id.tv_open_task_download);
        llOpenTaskBelow = (LinearLayout) findViewById(R.id.ll_open_task_below);
        mtvOpenTaskReward = (MultipleTextView) findViewById(R.id.mtv_open_task_reward);
        mtvOpenTaskContent = (MultipleTextView) findViewById(R.id.mtv_open_task_content);
        mtvOpenTaskContentBelow = (MultipleTextView) findViewById(R.id.mtv_open_task_content_below);
        mtvOpenTaskContentTips = (MultipleTextView) findViewById(R.id.mtv_open_task_content_tips);
        tvOpenTask = (TextView) findViewById(R.id.tv_open_task_new);
        mtvOpenTaskTitle = (MultipleTextView) findViewById(R.id.mtv_open_task_title);
        llReopenTaskBelow = (LinearLayout) findViewById(R.id.ll_reopen_task_below);
        mtvReopenTaskTitle = (MultipleTextView) findViewById(R.id.mtv_reopen_task_title);
        tvReopenTask = (TextView) findViewById(R.id.tv_reopen_task);
        rlActivateOpen = (RelativeLayout) findViewById(R.id.rl_activate_open);

        mtvActivateOpen = (MultipleTextView) findViewById(R.id.mtv_activate_open);
        ivActivateOpenBtn = (ImageView) findViewById(R.id.iv_activate_open_btn);
        ivBanner = (ImageView) findViewById(R.id.iv_banner);
        rlBannerBtn = (RelativeLayout) findViewById(R.id.rl_banner_btn);
        ivBannerBtn = (ImageView) findViewById(R.id.iv_banner_btn);

    }

    @Override
    public void onEvent(Object data) {
        // MineInfo events update the header just like a presenter result; the two string events
        // either re-fetch the withdrawal config after a withdrawal or show an interstitial whose
        // close is routed into onAdClose.
        super.onEvent(data);
        if (data instanceof MineInfo) {
            updateMineInfo((MineInfo) data);
        } else if (data instanceof String) {
            if ("updateWithdrawalCfg".equals(data)) {
                HzLogger.debugDefault("提现后刷新提现配置");
                presenter.fetchWithdrawalConfig();
            }else if ("custom_reward_ad_finishtask".equals(data)){
                AdManager.getInstance().afterInterstitialAd(_mActivity, new AdManager.AdResultListener() {
                    @Override
                    public void onAdLoaded(WzAdInfo result) {

                    }

                    @Override
                    public void onFailed(int code) {

                    }

                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onClosed() {
                        onAdClose();
                    }
                });

            }
        }
    }

    @Override
    public void onTaskListResultFail(String msg, boolean isWatchAd) {
        swiper.setRefreshing(false);
        hideLoading(null);

        ToastUtils.toast(msg);
    }

    /**
     * A timer found in the tip view's tag is cancelled first; a countdown is then bound only while
     * the "watchAd" task is still pending, and its finish callback restores the label that
     * rotateBefore requires.
     */
    private void updateCountDown() {
        //取消之前绑定在提示文字上的计时器
        if (tvTurntableTips.getTag() instanceof RxTimerUtils) {
            RxTimerUtils timer = (RxTimerUtils) tvTurntableTips.getTag();
            timer.cancel();
        }
        if (TaskCountdownManager.getInstance().isPendingTask("watchAd")) {
            TaskCountdownManager.getInstance().bindOpenCountdown(tvTurntableTips, "watchAd", "taskmain", new TaskCountdownManager.FinishCallback() {
                @Override
                public void finish() {
                    tvTurntableTips.setText("抽奖");
                }
            });
        }
    }

    /**
     * Resets the whole plan in memory and in SPUtils, including the flag that lets valueOfIndex
     * apply the upgrade rewrite once per plan.
     */
    private void cleaTurntableList() {
        turntableList.clear();
        matchedIndexes.clear();
        SPUtils.put("is_upgraded_turntableList", false);
        SPUtils.put("turntable_list", "");
    }

    /**
     * Appends one TaskTurnBean per plan amount, mapping each known amount to its wheel slot, and
     * stops once matchedIndexes holds subTaskNum entries. Amounts outside the known set add
     * nothing. Any exception, such as a null task or an index past the list end, is caught and
     * logged, keeping whatever was built so far.
     */
    private void valueOfIndex() {
        try {
            for (BigDecimal score : turntableList) {
                // -1 is the upgrade step and carries amount 0, so it adds nothing to the sums
                // computed below.
                if (new BigDecimal("-1").compareTo(score) == 0) {
                    if (matchedIndexes.size() != taskMainBean.getSubTaskNum()) {
                        matchedIndexes.add(new TaskTurnBean(2, "0"));
                    } else {
                        break;
                    }
                } else if (new BigDecimal("0").compareTo(score) == 0) {
                    if (matchedIndexes.size() != taskMainBean.getSubTaskNum()) {
                        matchedIndexes.add(new TaskTurnBean(4, "0"));
                    } else {
                        break;
                    }
                } else if (new BigDecimal("0.1").compareTo(score) == 0) {
                    if (matchedIndexes.size() != taskMainBean.getSubTaskNum()) {
                        matchedIndexes.add(new TaskTurnBean(7, "0.1"));
                    } else {
                        break;
                    }
                } else if (new BigDecimal("0.2").compareTo(score) == 0) {
                    if (matchedIndexes.size() != taskMainBean.getSubTaskNum()) {
                        matchedIndexes.add(new TaskTurnBean(3, "0.2"));
                    } else {
                        break;
                    }
                } else if (new BigDecimal("0.4").compareTo(score) == 0) {
                    if (matchedIndexes.size() != taskMainBean.getSubTaskNum()) {
                        matchedIndexes.add(new TaskTurnBean(9, "0.4"));
                    } else {
                        break;
                    }
                } else if (new BigDecimal("0.5").compareTo(score) == 0) {
                    if (matchedIndexes.size() != taskMainBean.getSubTaskNum()) {
                        matchedIndexes.add(new TaskTurnBean(1, "0.5"));
                    } else {
                        break;
                    }
                } else if (new BigDecimal("0.6").compareTo(score) == 0) {
                    if (matchedIndexes.size() != taskMainBean.getSubTaskNum()) {
                        matchedIndexes.add(new TaskTurnBean(5, "0.6"));
                    } else {
                        break;
                    }
                } else if (new BigDecimal("0.3").compareTo(score) == 0) {
                    if (matchedIndexes.size() != taskMainBean.getSubTaskNum()) {
                        matchedIndexes.add(new TaskTurnBean(10, "0.3"));
                    } else {
                        break;
                    }
                }
                else if (new BigDecimal("1.5").compareTo(score) == 0) {
                    if (matchedIndexes.size() != taskMainBean.getSubTaskNum()) {
                        matchedIndexes.add(new TaskTurnBean(8, "1.5"));
                    } else {
                        break;
                    }
                }

            }
            // Once the task has been upgraded, the entry at upgradeStep-1 (upgradeStep counts from
            // 1) is rewritten only once per plan, guarded by the is_upgraded_turntableList flag.
            if (taskMainBean.getIsUpgraded() == 1) {  ////升级后
                if (!SPUtils.getBoolean("is_upgraded_turntableList", false)) {

                    // Only a step not yet played can turn into a prize; an upgrade step already
                    // played is forced to a no-win instead.
                    if (taskMainBean.getRunningStep() < taskMainBean.getUpgradeStep()) {
                        //剩余任务升级抽奖列表性质只能为0或中奖，需要预设一个中奖金额
                        String prizeAmount = matchedIndexes.get(taskMainBean.getUpgradeStep() - 1).getAmount();
                        // 定义一个累计变量
                        BigDecimal cumulativeTotal = new BigDecimal("0");
                        // 循环累加每个 String 对应的 BigDecimal
                        for (int i = 0; i < matchedIndexes.size(); i++) {
                            BigDecimal bigDecimal = new BigDecimal(matchedIndexes.get(i).getAmount());
                            cumulativeTotal = cumulativeTotal.add(bigDecimal);
                        }
                        HzLogger.debugDefault("count:" + cumulativeTotal.toString());
                        // If the plan already pays the full reward, alone or together with the
                        // amount already received, the entry keeps its amount and only moves to
                        // slot 6, or to the no-win slot when that amount is 0.
                        if (cumulativeTotal.compareTo(new BigDecimal(taskMainBean.getReward())) == 0 || cumulativeTotal.add(new BigDecimal(taskMainBean.getAlreadyGetAmount())).compareTo(new BigDecimal(taskMainBean.getReward())) == 0) {

                            if (new BigDecimal(prizeAmount).compareTo(BigDecimal.ZERO) <= 0) {
                                matchedIndexes.set(taskMainBean.getUpgradeStep() - 1, new TaskTurnBean(4, "0"));
                                turntableList.set(taskMainBean.getUpgradeStep() - 1, new BigDecimal("0"));
                            } else {
                                matchedIndexes.set(taskMainBean.getUpgradeStep() - 1, new TaskTurnBean(6, prizeAmount));
                                turntableList.set(taskMainBean.getUpgradeStep() - 1, new BigDecimal(prizeAmount));
                            }
                        } else {
                            // Otherwise the entry absorbs the gap between reward and
                            // rewardUpAmount, rounded down to one decimal. Example: prize 0.3,
                            // reward 2.0, rewardUpAmount 1.5 gives 0.3 + 0.5 = 0.8 on slot 6;
                            // prize 0.1, reward 1.0, rewardUpAmount 1.5 gives -0.4, so the step
                            // becomes a no-win.
                            BigDecimal finalAmount = new BigDecimal(prizeAmount).add(new BigDecimal(taskMainBean.getReward()).subtract(new BigDecimal(taskMainBean.getRewardUpAmount()))).setScale(1, RoundingMode.DOWN);
                            if (finalAmount.compareTo(BigDecimal.ZERO) <= 0) {
                                matchedIndexes.set(taskMainBean.getUpgradeStep() - 1, new TaskTurnBean(4, "0"));
                                turntableList.set(taskMainBean.getUpgradeStep() - 1, new BigDecimal("0"));

                            } else {
                                matchedIndexes.set(taskMainBean.getUpgradeStep() - 1, new TaskTurnBean(6, finalAmount.toString()));
                                turntableList.set(taskMainBean.getUpgradeStep() - 1, finalAmount);
                            }

                        }

                    } else {
                        matchedIndexes.set(taskMainBean.getUpgradeStep() - 1, new TaskTurnBean(4, "0"));
                        turntableList.set(taskMainBean.getUpgradeStep() - 1, new BigDecimal("0"));

                    }
                    // The rewritten plan is saved together with the flag, so a reload restores it
                    // without applying the rewrite a second time.
                    SPUtils.put("turntable_list", GsonUtils.toJson(turntableList));
                    SPUtils.put("is_upgraded_turntableList", true);
                } else {
                    //处理最后翻牌
                    if (matchedIndexes.size() >= taskMainBean.getSubTaskNum() && matchedIndexes.get(taskMainBean.getUpgradeStep() - 1).getIndex() != 4){
                        // On reload the stored amount at the upgrade step maps back to an ordinary
                        // slot. Once the list is full, its slot is forced back to 6, unless it was
                        // stored as a no-win (0).
                        matchedIndexes.get(taskMainBean.getUpgradeStep() - 1).setIndex(6);
                    }
                }
            }
            HzLogger.debugDefault("turntableList2:" + GsonUtils.toJson(matchedIndexes));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the device id for users without a mobile number and the member id otherwise. The
     * join-group float is built once and afterwards only shown or hidden through events, and it is
     * shown only while the fragment is visible.
     */
    private void updateMineInfo(MineInfo data) {
        if (data != null) {
            if (!TextUtils.isEmpty(data.getAvatar())) {
                GlideUtils.with(mContext, data.getAvatar(), rivAvatar, -1, R.drawable.ic_setting_def_avatar);
            }

            if (TextUtils.isEmpty(data.getMobile())) {
                stvDevId.setText("游客ID：" + data.getDevId());
            } else {
                stvDevId.setText("会员ID：" + data.getMemberId());
            }
            if (data.getIsJoinShow() == 1 && isSupportVisible()) {
                if (joinGroupView == null) {
                    joinGroupView = UiApi.getInstance().buildJoinGroupFloat(getActivity());
                    joinGroupView.show();
                } else {
                    EventBusHelper.getInstance().post("Show_JoinGroup_float");
                }
            } else {
                if (joinGroupView != null) {
                    EventBusHelper.getInstance().post("Hide_JoinGroup_float");
                }
            }
        }
    }

    @Override
    public void onMineInfoResult(MineInfo mineInfo) {
        try {
            hideLoading(null);
            swiper.setRefreshing(false);
            updateMineInfo(mineInfo);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onRewardFail(String json, String code) {
        swiper.setRefreshing(false);
        CustomProgressDialog.disMissYetDialog();
        DelayPutStatHelper.getInstance().putStat(pop_ads_reward_fail.key, pop_ads_reward_fail.loc, true);
        if (TextUtils.equals(code, "1001") || TextUtils.equals(code, "1002")) {
            showRewardFailDialog();
            presenter.loadTaskButtons(true, false, 0, 0);

        } else if (TextUtils.equals(code, "1003")) {
            try {
                // A parse failure here skips both the dialog and the reload, leaving only the
                // logged exception.
                BonusFailBean bean = GsonUtils.fromJson(json, BonusFailBean.class);
                LoginVipAccountDialog dialog = new LoginVipAccountDialog(_mActivity, "" + bean.getMemberId(), bean.getMobile());
                dialog.setConfirmListener(new CommonOneBtnDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        QuickManager.INSTANCE.startWithAndroid(_mActivity, "OPERATE_BIND_PHONE", "", new QuickManager.QuickActionListener() {
                            @Override
                            public void onVideoPlayComplete() {

                            }

                            @Override
                            public void onSuccess(String info) {
                                presenter.fetchTaskProcess(true, -1);
                                dialog.dismiss();
                            }

                            @Override
                            public void onReward2(boolean watched) {

                            }

                            @Override
                            public void onFail(String type, String msg) {

                            }

                            @Override
                            public void onAdInfo(WzAdInfo info) {

                            }
                        });
                    }
                });
                dialog.show();
                presenter.loadTaskButtons(true, false, 0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Shares the counter with onTaskProcessFail, so failures of both kinds add up toward
            // the same limit.
            rewardFailTimes++;
            if (rewardFailTimes > 3) {
                showRewardFailDialog();
            } else {
                presenter.loadTaskButtons(true, false, 0, 0);
            }

        }

    }

    private void showRewardFailDialog() {

        CommonOneBtnDialog dialog = new CommonOneBtnDialog(_mActivity, "领奖失败", "请联系客服", 0, "联系客服", R.drawable.ic_turn_reward_fail);
        DialogQueueManager.INSTANCE.addTask(_mActivity, dialog);
        dialog.setConfirmCallback(new CommonOneBtnDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                ContactServiceManager.getInstance().openCustomerService();

            }
        });
    }


    @Override
    public void onRewardSuccess(BonusResultBean dataBean) {
        swiper.setRefreshing(false);
        CustomProgressDialog.disMissYetDialog();
        rewardFailTimes = 1;
        cleaTurntableList();
        rewardedBean = dataBean;
        if (rewardedBean != null) {
            BaseDialog dialog = new TaskTurnResultDialog(_mActivity, "本轮任务共累计获得", "", "领取奖励", String.valueOf(dataBean.getShowRewardAmount()), true, R.drawable.ic_turn_reward,
                    dataBean.getReturnRewardActivityTime(), dataBean.getAgainReceiveReward(), dataBean.getReturnUserReward(), rewardedBean.getIsReturnRewardPop());
            DialogQueueManager.INSTANCE.addTask(_mActivity, dialog);
            DelayPutStatHelper.getInstance().putStat(pop_ads_reward_succeed.key, pop_ads_reward_succeed.loc, true);
            dialog.addOnDialogListener(new BaseDialog.OnDialogListener() {
                @Override
                public void onShow() {

                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onDismiss() {
                    HzLogger.debug2(TAG, "===========调用发奖接口============");
                    showLoginVipDialog();


                }

                @Override
                public void onResume() {

                }
            });
        }

    }

    /**
     * Shows the login prompt at most once per day and only when the dynamic config enables it and
     * the user is not logged in; every other path goes straight to afterShowRewardDialog. When the
     * prompt is shown, afterShowRewardDialog runs only from its bind success callback.
     */
    public void showLoginVipDialog() {
        if (!TodaySpUtils.getBoolean("is_login_vip_showed", false)) {
            NewDynamicConfig dynamicConfig = ConfigManager3.getInstance().getConfig();
            if (dynamicConfig != null && dynamicConfig.getAppIn() != null){
                if (dynamicConfig.getAppIn().getIsgetrewardedopen() == 1) {
                    if (LoginApi.getInstance().isLogin()) {
                        afterShowRewardDialog();
                    } else {
                        loginVipDialog = new LoginVipDialog(_mActivity, new CommonOneBtnDialog.ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                QuickManager.INSTANCE.startWithAndroid(getActivity(), "OPERATE_BIND_PHONE", "", new QuickManager.QuickActionListener() {
                                    @Override
                                    public void onVideoPlayComplete() {

                                    }

                                    @Override
                                    public void onSuccess(String info) {
                                        loginVipDialog.dismiss();
                                        afterShowRewardDialog();
                                    }

                                    @Override
                                    public void onReward2(boolean watched) {

                                    }

                                    @Override
                                    public void onFail(String type, String msg) {
                                        ToastUtils.toast(msg);
                                    }

                                    @Override
                                    public void onAdInfo(WzAdInfo info) {

                                    }
                                });
                            }
                        });
                        DialogQueueManager.INSTANCE.addTask(_mActivity, loginVipDialog);
                        TodaySpUtils.putBoolean("is_login_vip_showed",true);
                    }

                } else {
                    afterShowRewardDialog();
                }
            }else {
                afterShowRewardDialog();
            }

        } else {
            afterShowRewardDialog();
        }
    }

    /**
     * Picks one follow-up: the return-user reward dialog, else the achievement dialog, else an
     * immediate reload; the two dialogs reload the task when they are dismissed.
     */
    private void afterShowRewardDialog() {
        if (rewardedBean != null && rewardedBean.getIsReturnRewardPop() == 1) {
            //回归未领奖
            BaseDialog regressGetRewardDialog = new RegressGetRewardDialog(_mActivity, PriceFormatter.formatTwoDecimals(rewardedBean.getReturnUserReward()), "恭喜，您获得回归奖励",R.drawable.ic_regress_get_reward_bg );
            DialogQueueManager.INSTANCE.addTask(_mActivity, regressGetRewardDialog);
            regressGetRewardDialog.addOnDialogListener(new BaseDialog.OnDialogListener() {
                @Override
                public void onShow() {

                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onDismiss() {
                    getData(true, true, true);

                }

                @Override
                public void onResume() {

                }
            });
        } else {
            if (rewardedBean != null && rewardedBean.getIsAchievement() == 1) {
                showAchievementDialog();
            } else {
                getData(true, true, true);
            }
        }




    }

    /**
     * Dismissing reloads the task; confirming instead posts the app-list refresh, removes the
     * activity's entry from the dialog queue and opens the achievement page.
     */
    private void showAchievementDialog() {
        DelayPutStatHelper.getInstance().putStat(achievement_in_home_page.key, achievement_in_home_page.loc, true);
        CommonOneBtnDialog dialog = new CommonOneBtnDialog(_mActivity, "完成新的成就", "恭喜，您完成了新的成就任务，\n请前往成就页面领取奖励", 0, "去领奖", R.drawable.ic_achieve_task_dialog);
        dialog.setDismissCallback(new CommonOneBtnDialog.DismissCallback() {
            @Override
            public void onDismiss() {
                EventBusHelper.getInstance().post("update_app_list");//通知刷新应用列表
                getData(true, true, true);

            }
        });
        dialog.setConfirmCallback(new CommonOneBtnDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                EventBusHelper.getInstance().post("update_app_list");//通知刷新应用列表
                DialogQueueManager.INSTANCE.removeTask(_mActivity);
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "ACHIEVE_TASK");

            }
        });
        DialogQueueManager.INSTANCE.addTask(_mActivity, dialog);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_task_turntable;
    }

    @Override
    public void onSupportVisible(boolean firstVisible) {
        super.onSupportVisible(firstVisible);
        if (mJwSchoolFloat != null) {
            EventBusHelper.getInstance().post("Show_JwSchool_float");
        }
        if (!firstVisible) {
            getData(false, false, false);
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        EventBusHelper.getInstance().post("Hide_JwSchool_float");
        EventBusHelper.getInstance().post("Hide_JoinGroup_float");

    }


    @Override
    public void onTaskProcess(TaskProcessBean result, boolean alreadyClick) {
        swiper.setRefreshing(false);
        CustomProgressDialog.disMissYetDialog();

        if (result != null) {
            if (result.isReward() && alreadyClick) {
                presenter.fetchBonusInfo(result.getPrepareRewardTaskProcessId());
            } else if (result.isReward()) {
                try {
                    // The current step's entry is at index runningStep, clamped to the last entry
                    // once every step has run. Example: subTaskNum 5 and runningStep 5 use index
                    // 4; runningStep 2 uses index 2. The amount is reported before the wheel
                    // starts.
                    if (taskMainBean != null && matchedIndexes.size() > 0) {
                        if (taskMainBean.getRunningStep() >= taskMainBean.getSubTaskNum()) {
                            presenter.reportDrawAmount(matchedIndexes.get(taskMainBean.getRunningStep() - 1).getAmount());
                        } else {
                            presenter.reportDrawAmount(matchedIndexes.get(taskMainBean.getRunningStep()).getAmount());
                        }


                        // The wheel stops on the slot of the entry whose amount was reported. The
                        // prepared id travels to rotateEnd, which passes it to getReward when its
                        // dialog closes.
                        wvTurntable.startRotate(matchedIndexes.get(taskMainBean.getRunningStep() >= taskMainBean.getSubTaskNum() ? taskMainBean.getRunningStep() - 1 : taskMainBean.getRunningStep()).getIndex(), result.getPrepareRewardTaskProcessId());
                    } else {
                        ToastUtils.toast("数据异常，请刷新后重试");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (result.isCompeteCurrentStepTask()) {
                try {
                    if (taskMainBean != null && matchedIndexes.size() > 0) {
                        if (taskMainBean.getRunningStep() >= taskMainBean.getSubTaskNum()) {
                            presenter.reportDrawAmount(matchedIndexes.get(taskMainBean.getRunningStep() - 1).getAmount());
                        } else {
                            presenter.reportDrawAmount(matchedIndexes.get(taskMainBean.getRunningStep()).getAmount());
                        }
                        // Prepared id 0 makes getReward reload the task list rather than fetch a
                        // bonus.
                        wvTurntable.startRotate(matchedIndexes.get(taskMainBean.getRunningStep() >= taskMainBean.getSubTaskNum() ? taskMainBean.getRunningStep() - 1 : taskMainBean.getRunningStep()).getIndex(), 0);
                    } else {
                        ToastUtils.toast("数据异常，请刷新后重试");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                DelayPutStatHelper.getInstance().putStat(pop_ads_succeed.key, pop_ads_succeed.loc, true);
            } else {
                CommonDialog commonDialog = new CommonDialog(_mActivity, "观看失败", "奖励视频观看失败，本轮不增加抽奖次数", "", R.drawable.ic_identity_fail);
                DialogQueueManager.INSTANCE.addTask(_mActivity, commonDialog);
                DelayPutStatHelper.getInstance().putStat(pop_ads_fail.key, pop_ads_fail.loc, true);
                // Stamps the same spin time as rotateEnd and clears the pending countdown even
                // though no spin happened.
                SPUtils.putLong("loop_watch_reward_time_taskmain", System.currentTimeMillis());
                TaskCountdownManager.getInstance().clearPendingTask("watchAd");
                updateCountDown();

            }

        } else {
            ToastUtils.toast("更新任务进度失败");
        }

    }

    @Override
    public void onTaskProcessFail(String msg) {
        swiper.setRefreshing(false);
        CustomProgressDialog.disMissDialog();
        ToastUtils.toast(msg);
        rewardFailTimes++;
        if (TextUtils.equals(msg, "连接超时")) {
            if (rewardFailTimes > 3) {
                CommonDialog dialog = new CommonDialog(_mActivity, "领奖失败", "领奖失败，请联系客服", "如有疑问，请联系", R.drawable.ic_identity_fail);
                DialogQueueManager.INSTANCE.addTask(_mActivity, dialog);
            }
        }

    }

    @Override
    public void onTaskListResult(TaskMainBean taskMainBean, boolean autoAuth, boolean fromCache) {
        swiper.setRefreshing(false);
        hideLoading(null);
        // While a reward result is held, a fromCache answer is not applied; the recommend dialog
        // runs and, after rewardedBean is cleared, requests a new result, except when the callback
        // reports justDismiss false and no invite dialog is due.
        if (fromCache && rewardedBean != null) {
            DelayPutStatHelper.getInstance().putStat(pop_recommend.key, pop_recommend.loc, true);
            RecommendManager.getInstance().showRecommend(_mActivity, rewardedBean, 0, new RecommendManager.DialogCallback() {
                @Override
                public void onResult(boolean justDismiss) {
                    //成功就要刷新接口
                    if (rewardedBean.getIsInvitePopUp() == 1 && !TodaySpUtils.getBoolean("isInvitePopUp", false)) {
                        InviteRewardDialog dialog = new InviteRewardDialog(_mActivity);
                        DialogQueueManager.INSTANCE.addTask(_mActivity, dialog);

                        TodaySpUtils.putBoolean("isInvitePopUp", true);
                        dialog.setListener(new InviteRewardDialog.CloseListener() {
                            @Override
                            public void onClose() {
                                rewardedBean = null;
                                getData(true, true, true);
                            }
                        });

                    } else {
                        rewardedBean = null;
                        if (justDismiss) {
                            getData(true, true, true);
                        }
                    }
                }
            });
            return;
        }

        this.taskMainBean = taskMainBean;
        if (this.taskMainBean != null) {
            showBannerImage(false);
            mtvAmount.setContentText(taskMainBean.getAvailableAmount());
            tvAmount.setText(Html.fromHtml(getString(R.string.task_main_reward, taskMainBean.getToDayRewardAmount())));
            // Ad restrictions only block a task that has not started; with runningStep above 0 the
            // wheel stays usable.
            if ((BlackUserManager.getInstance().isAdBanned() || AdConfigManager.getInstance().isVideoLimitAll()) && taskMainBean.getRunningStep() <= 0) {
                llRiskBrushControl.setVisibility(View.VISIBLE);
                llData.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                llSlowFinish.setVisibility(View.GONE);
                llTaskWaiting.setVisibility(View.GONE);
                llTodayReward.setVisibility(View.GONE);
                llOpenTask.setVisibility(View.GONE);
                rlActivateOpen.setVisibility(View.GONE);

                if (BlackUserManager.getInstance().isAdBanned()) {
                    ivRiskBrushIcon.setImageResource(R.drawable.ic_risk_control);
                    tvRiskBrushTopText.setText("暂无可用广告");
                    tvRiskBrushBotText.setText("下次再来试试吧");

                } else {
                    ServiceRiskData serviceRiskData = AdConfigManager.getInstance().riskData;
                    if (!TextUtils.isEmpty(serviceRiskData.getTipWord())) {
                        ivRiskBrushIcon.setImageResource(R.drawable.ic_brush_control);
                        tvRiskBrushTopText.setText("当前设备不可用,请在重试时间结束后再试");
                        if (!TextUtils.isEmpty(serviceRiskData.getRelieveTime())) {
                            tvRiskBrushBotText.setText("重试时间：" + serviceRiskData.getRelieveTime());

                        } else {
                            // With no relieve time in the risk data, a fixed retry-time text is
                            // shown.
                            tvRiskBrushBotText.setText("重试时间：2099-12-31 00:00:00");
                        }

                    } else {
                        ivRiskBrushIcon.setImageResource(R.drawable.ic_risk_control);
                        tvRiskBrushTopText.setText("暂无可用广告");
                        tvRiskBrushBotText.setText("下次再来试试吧");
                    }

                }
                DataApi.getInstance().reportVideoFailReason();
                LiveNotification.notifyText(taskMainBean.getToDayRewardAmount(), taskMainBean.getAvailableAmount(), false);
                showRegressDialog();
                return;
            }

            if (taskMainBean.getBehaviorType() == 1) {

                try {
                    // These parses check that the amounts are numbers; a failure jumps to the
                    // catch and leaves the panels as they were.
                    Double.parseDouble(taskMainBean.getReward());
                    Double erBiPrice = Double.parseDouble(taskMainBean.getBasePrice());
                    Double maxPrice = Double.parseDouble(taskMainBean.getRewardUpAmount());

                    mtvTotalMoney.setContentText(taskMainBean.getAlreadyGetAmount());
                    // A stored plan always wins over a new draw, so a recreated screen shows the
                    // same outcomes for the remaining steps.
                    String turntableListString = SPUtils.getString("turntable_list", "");
                    if (!TextUtils.isEmpty(turntableListString)) {
                        Type type = new TypeToken<List<BigDecimal>>() {
                        }.getType();
                        turntableList = GsonUtils.fromJson(turntableListString, type);
                        HzLogger.debugDefault("turntableList0:" + turntableList);
                        valueOfIndex();
                    } else {
                        if (taskMainBean.getRunningStep() == 0) {

                            // When the upgrade amount exceeds the base price, one step is reserved
                            // for the upgrade: subTaskNum-1 amounts are drawn for rewardUpAmount
                            // and -1 goes to index 0, so the first spin is the upgrade. The -1 is
                            // added only when the draw filled every other step.
                            if (maxPrice > erBiPrice) {
                                turntableList = drawLottery(new BigDecimal(taskMainBean.getRewardUpAmount()), taskMainBean.getSubTaskNum() - 1);
                                //为了必定插入-1 up
                                if (turntableList.size() == taskMainBean.getSubTaskNum() - 1) {
                                    turntableList.add(0, new BigDecimal("-1"));
                                }

                            } else {
                                // Without an upgrade, all subTaskNum steps share rewardUpAmount.
                                turntableList = drawLottery(new BigDecimal(taskMainBean.getRewardUpAmount()), taskMainBean.getSubTaskNum());
                            }
                            //防止最后一位0没中奖
                            try {
                                // A 0 in the last place is swapped one place earlier, so the final
                                // spin does not end on a no-win. Example: [0.1, 0.4, 0] becomes
                                // [0.1, 0, 0.4].
                                if (turntableList.size() >= 2 && turntableList.get(turntableList.size() - 1).compareTo(new BigDecimal("0")) == 0) {
                                    int swapIndex = turntableList.size() - 1;
                                    BigDecimal temp = turntableList.get(swapIndex);
                                    turntableList.set(swapIndex, turntableList.get(swapIndex - 1));
                                    turntableList.set(swapIndex - 1, temp);
                                    HzLogger.debugDefault("turntableList000:" + turntableList);

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // An empty draw is not stored, so the next result plans again.
                            if (turntableList != null && turntableList.size() > 0) {
                                SPUtils.put("turntable_list", GsonUtils.toJson(turntableList));
                            } else {
                                cleaTurntableList();
                            }
                            HzLogger.debugDefault("turntableList00:" + turntableList);
                            valueOfIndex();

                        } else {
                            // With steps already played but no stored plan, the played steps are
                            // filled with 0 and only the remaining steps are drawn.
                            for (int i = 0; i < taskMainBean.getRunningStep(); i++) {
                                turntableList.add(i, new BigDecimal("0"));
                            }

                            List<BigDecimal> combination = new ArrayList<>();
                            // Before the upgrade step the rest of rewardUpAmount is split,
                            // afterwards the rest of reward. Example: subTaskNum 5, runningStep 2,
                            // rewardUpAmount 1.5 and alreadyGetAmount 0.5 split 1.0 over 3 steps,
                            // giving for instance [0, 0, 0.1, 0.3, 0.6].
                            if (taskMainBean.getRunningStep() < taskMainBean.getUpgradeStep()) {
                                // 需要分配的总金额和剩余数量
                                BigDecimal totalAmount = new BigDecimal(taskMainBean.getRewardUpAmount()).subtract(new BigDecimal(taskMainBean.getAlreadyGetAmount()));
                                int count = taskMainBean.getSubTaskNum() - taskMainBean.getRunningStep();
                                combination = drawLottery(totalAmount, count);// 模拟分配；
                            } else {
                                // 需要分配的总金额和剩余数量
                                BigDecimal totalAmount = new BigDecimal(taskMainBean.getReward()).subtract(new BigDecimal(taskMainBean.getAlreadyGetAmount()));
                                int count = taskMainBean.getSubTaskNum() - taskMainBean.getRunningStep();
                                combination = drawLottery(totalAmount, count);// 模拟分配；

                            }
                            turntableList.addAll(combination);
                            SPUtils.put("turntable_list", GsonUtils.toJson(turntableList));
                            HzLogger.debugDefault("turntableList3" + turntableList);
                            valueOfIndex();
                        }
                    }
                    //系统通知更新
                    LiveNotification.notifyText(taskMainBean.getToDayRewardAmount(), taskMainBean.getRunningStep() + "/" + taskMainBean.getSubTaskNum(), true);


                    // A fresh task from a cached answer gets the new-task dialog, and the cooldown
                    // polling is stopped.
                    if (fromCache && taskMainBean.getRunningStep() == 0) {
                        newTaskDialog = new TurnNewTaskDialog(_mActivity, taskMainBean.getBasePrice());
                        DialogQueueManager.INSTANCE.addTask(_mActivity, newTaskDialog);
                        taskWaitingTime.cancel();

                    }

                    // Spins left in this task.
                    mtvReward.setContentText(String.valueOf(taskMainBean.getSubTaskNum() - taskMainBean.getRunningStep()));
                    // Before the first spin the target shown is the base price; afterwards it is
                    // the amount in force for the current phase, depending on whether and where
                    // the task was upgraded.
                    if (taskMainBean.getRunningStep() == 0) {
                        mtvReward2.setContentText(taskMainBean.getBasePrice());
                    } else {
                        //任务升级处理
                        if (taskMainBean.getIsUpgraded() == 1) {  ////升级后
                            if (taskMainBean.getRunningStep() >= taskMainBean.getUpgradeStep()) {
                                mtvReward2.setContentText(taskMainBean.getReward());

                            } else {
                                mtvReward2.setContentText(taskMainBean.getRewardUpAmount());

                            }
                        } else {
                            if (maxPrice > erBiPrice) {
                                mtvReward2.setContentText(taskMainBean.getRewardUpAmount());
                            } else {
                                mtvReward2.setContentText(taskMainBean.getBasePrice());
                            }
                        }

                    }

                    llData.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                    llSlowFinish.setVisibility(View.GONE);
                    llRiskBrushControl.setVisibility(View.GONE);
                    llTaskWaiting.setVisibility(View.GONE);
                    llTodayReward.setVisibility(View.GONE);
                    llOpenTask.setVisibility(View.GONE);
                    rlActivateOpen.setVisibility(View.GONE);
                    rav.setVisibility(View.GONE);
                    // Same condition under which rotateBefore refuses spins; the total then shows
                    // the full reward.
                    if (taskMainBean.getRunningStep() == taskMainBean.getSubTaskNum() && taskMainBean.getIsRequestReward() == 1) {
                        stvGetReward.setVisibility(View.VISIBLE);
                        mtvTotalMoney.setContentText(taskMainBean.getReward());
                    } else {
                        stvGetReward.setVisibility(View.GONE);
                    }
                    // Re-run after every apply so the tip reflects whether a "watchAd" countdown
                    // is still pending.
                    updateCountDown();

                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else if (taskMainBean.getBehaviorType() == 2) {
                LiveNotification.notifyText(taskMainBean.getToDayRewardAmount(), taskMainBean.getAvailableAmount(), false);

                llData.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                rlActivateOpen.setVisibility(View.GONE);
                llRiskBrushControl.setVisibility(View.GONE);
                llTaskWaiting.setVisibility(View.GONE);
                llOpenTask.setVisibility(View.GONE);
                // Without recommended apps, isaccpetTask chooses between the day-over notice and
                // the slow-finish panel.
                if (taskMainBean.getIsRecApp() == 0) {
                    isaccpetTask();
                } else {
                    llSlowFinish.setVisibility(View.GONE);
                    llTodayReward.setVisibility(View.VISIBLE);
                    rav.setVisibility(View.VISIBLE);
                    rav.setBtnVisibility(true);
                    showBannerImage(true);
                    NewDynamicConfig dynamicConfig = ConfigManager3.getInstance().getConfig();
                    if (dynamicConfig != null && dynamicConfig.getAppIn() != null) {
                        if (dynamicConfig.getAppIn().getIsapplistshow() == 1) {
                            mtvTodayRewardTips.setVisibility(View.VISIBLE);
                            mtvTodayRewardTips.setPrefixText("下载新应用或前往");
                            mtvTodayRewardTips.setContentText("发现页下载");
                            mtvTodayRewardTips.setSuffixText("继续赚钱");
                        } else {
                            mtvTodayRewardTips.setVisibility(View.GONE);
                        }

                    }

                    mtvTodayRewardTodayAmount.setContentText(taskMainBean.getToDayRewardAmount());

                }

            } else if (taskMainBean.getBehaviorType() == 3) {
                // Slow-finish panel asking the user to speed up the task's start, with the task's
                // tip text.
                LiveNotification.notifyText(taskMainBean.getToDayRewardAmount(), taskMainBean.getAvailableAmount(), false);

                llData.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                llSlowFinish.setVisibility(View.VISIBLE);
                llRiskBrushControl.setVisibility(View.GONE);
                rlActivateOpen.setVisibility(View.GONE);
                llTaskWaiting.setVisibility(View.GONE);
                llTodayReward.setVisibility(View.GONE);
                llOpenTask.setVisibility(View.GONE);
                ivSlowFinishIcon.setImageResource(R.drawable.ic_value_not_enough);
                stvSlowFinishBtn.setText(taskMainBean.getCultivationDesc() + "加速开启任务");
                stvSlowFinishBtn.setTextColor(ResUtils.getColor(R.color.hzwz_color_ffff));
                stvSlowFinishBtn.setBackgroundResource(R.drawable.shape_common_button_r22_bg_6456);
                tvSlowFinishTips.setText(taskMainBean.getTipDesc());
                rav.setVisibility(View.GONE);

            } else if (taskMainBean.getBehaviorType() == 4) {
                LiveNotification.notifyText(taskMainBean.getToDayRewardAmount(), taskMainBean.getAvailableAmount(), false);
                // Cooldown panel showing the relieve time and burial tips, plus the recommended
                // apps.
                showBannerImage(true);
                llData.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                llSlowFinish.setVisibility(View.GONE);
                llRiskBrushControl.setVisibility(View.GONE);
                llTaskWaiting.setVisibility(View.VISIBLE);
                llTodayReward.setVisibility(View.GONE);
                llOpenTask.setVisibility(View.GONE);
                rlActivateOpen.setVisibility(View.GONE);
                mtvTaskWaitingTime.setContentText(taskMainBean.getBurialRelieveTime());
                tvTaskWaitingTips.setText(taskMainBean.getTaskBurialTips());
                rav.setVisibility(View.VISIBLE);
                rav.setBtnVisibility(true);

                // Starts polling so the screen notices when the cooldown ends.
                setTaskWaitingTimer();


            } else if (taskMainBean.getBehaviorType() == 5) {
                // Open-task panel listing an unfinished product task; the give-up row appears only
                // when the task allows it.
                LiveNotification.notifyText(taskMainBean.getToDayRewardAmount(), taskMainBean.getAvailableAmount(), false);
                showBannerImage(true);
                llData.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                llSlowFinish.setVisibility(View.GONE);
                llRiskBrushControl.setVisibility(View.GONE);
                llTaskWaiting.setVisibility(View.GONE);
                llTodayReward.setVisibility(View.GONE);
                llOpenTask.setVisibility(View.VISIBLE);
                llOpenTaskBelow.setVisibility(View.GONE);
                rlActivateOpen.setVisibility(View.GONE);
                mtvOpenTaskTitle.setPrefixText("你还有以下产品的任务未完成，可前");
                mtvOpenTaskTitle.setContentText("去赚钱");
                llReopenTaskBelow.setVisibility(View.GONE);
                rav.setVisibility(View.GONE);
                setAppInfo(taskMainBean);
                if (taskMainBean.getIsShowGiveUp() == 1) {
                    llReopenTaskBelow.setVisibility(View.VISIBLE);
                    mtvReopenTaskTitle.setContentText(taskMainBean.getGiveUpOpenReward());
                }

            } else if (taskMainBean.getBehaviorType() == 6) {
                // Open-task panel with the lower row filled from the app task count and base
                // price.
                LiveNotification.notifyText(taskMainBean.getToDayRewardAmount(), taskMainBean.getAvailableAmount(), false);
                showBannerImage(true);
                llData.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                llSlowFinish.setVisibility(View.GONE);
                llRiskBrushControl.setVisibility(View.GONE);
                llTaskWaiting.setVisibility(View.GONE);
                llTodayReward.setVisibility(View.GONE);
                llOpenTask.setVisibility(View.VISIBLE);
                llOpenTaskBelow.setVisibility(View.VISIBLE);
                rlActivateOpen.setVisibility(View.GONE);
                llReopenTaskBelow.setVisibility(View.GONE);
                mtvOpenTaskTitle.setPrefixText("完成以下产品的任务，更容易获得");
                mtvOpenTaskTitle.setContentText("财神赐福");
                rav.setVisibility(View.GONE);
                setAppInfo(taskMainBean);
                mtvOpenTaskContent.setContentText(taskMainBean.getAppTaskNum() + "");
                mtvOpenTaskContentBelow.setContentText(taskMainBean.getBasePrice());


            } else if (taskMainBean.getBehaviorType() == 7) {
                // Slow-finish panel together with the open-task panel, with an outlined button to
                // raise the reward.
                LiveNotification.notifyText(taskMainBean.getToDayRewardAmount(), taskMainBean.getAvailableAmount(), false);

                llData.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                llSlowFinish.setVisibility(View.VISIBLE);
                llRiskBrushControl.setVisibility(View.GONE);
                llTaskWaiting.setVisibility(View.GONE);
                llTodayReward.setVisibility(View.GONE);
                llOpenTask.setVisibility(View.VISIBLE);
                llOpenTaskBelow.setVisibility(View.GONE);
                rlActivateOpen.setVisibility(View.GONE);
                rav.setVisibility(View.GONE);
                stvSlowFinishBtn.setText(taskMainBean.getCultivationDesc() + "提升奖励金额");
                stvSlowFinishBtn.setTextColor(ResUtils.getColor(R.color.color_f16456));
                stvSlowFinishBtn.setBackgroundResource(R.drawable.shape_common_button_r22_bg_6456_stroke);
                setAppInfo(taskMainBean);


            } else if (taskMainBean.getBehaviorType() == 8) {
                // Activate-open panel showing the base price, with the slow-finish panel and an
                // outlined speed-up button.
                LiveNotification.notifyText(taskMainBean.getToDayRewardAmount(), taskMainBean.getAvailableAmount(), false);

                llData.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                llSlowFinish.setVisibility(View.VISIBLE);
                llRiskBrushControl.setVisibility(View.GONE);
                llTaskWaiting.setVisibility(View.GONE);
                llTodayReward.setVisibility(View.GONE);
                llOpenTask.setVisibility(View.GONE);
                rlActivateOpen.setVisibility(View.VISIBLE);
                rav.setVisibility(View.GONE);
                mtvActivateOpen.setContentText(taskMainBean.getBasePrice());
                ivSlowFinishIcon.setImageResource(R.drawable.ic_value_not_enough);
                tvSlowFinishTips.setText(taskMainBean.getTipDesc());
                stvSlowFinishBtn.setText(taskMainBean.getCultivationDesc() + "加速");
                stvSlowFinishBtn.setTextColor(ResUtils.getColor(R.color.color_f16456));
                stvSlowFinishBtn.setBackgroundResource(R.drawable.shape_common_button_r22_bg_6456_stroke);

            }

        }

        // Runs after every applied result, including the non-wheel panels; the early risk-panel
        // return calls it itself.
        showRegressDialog();
    }

    /**
     * At most once per day, tracked with TodaySpUtils.
     */
    private void showNewYearRewardDialog() {
        if (!TodaySpUtils.getBoolean("is_new_year_reward_showed", false)) {
            NewYearRewardDialog newYearRewardDialog = new NewYearRewardDialog(_mActivity);
            DialogQueueManager.INSTANCE.addTask(_mActivity, newYearRewardDialog);
            TodaySpUtils.putBoolean("is_new_year_reward_showed", true);
        }
    }

    /**
     * Unlike the daily flags, this flag lives in plain SPUtils, so the return-user dialog shows at
     * most once for as long as that stored value survives.
     */
    private void showRegressDialog() {
        if (taskMainBean != null && taskMainBean.getIsReturnUserPopUp() == 1 && !SPUtils.getBoolean("isReturnUserPopUp", false)) {
            //回归数据弹出
            RegressRewardDialog regressRewardDialog = new RegressRewardDialog(_mActivity, taskMainBean.getReturnRewardRequire(), taskMainBean.getReturnUserReward());
            DialogQueueManager.INSTANCE.addTask(_mActivity, regressRewardDialog);
            SPUtils.putBoolean("isReturnUserPopUp", true);
        }
    }

    /**
     * The large banner and the banner button are shown alternately: the wheel panel shows the
     * banner, the other panels the button.
     */
    private void showBannerImage(boolean show) {
        if (show) {
            rlBannerBtn.setVisibility(View.VISIBLE);
            ivBanner.setVisibility(View.GONE);
        } else {
            rlBannerBtn.setVisibility(View.GONE);
            ivBanner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The tag is hidden for app type 0 and labelled for types 1 and 2; any other nonzero type
     * keeps the tag visible with its previous text. The action reads open when the package is
     * installed and earn otherwise.
     */
    private void setAppInfo(TaskMainBean taskMainBean) {
        GlideUtils.with(getContext(), taskMainBean.getIconPath(), ivOpenTaskLogo, ScreenUtils.dp2px(_mActivity, 15));
        tvOpenTaskName.setText(taskMainBean.getAppName());
        if (taskMainBean.getAppType() == 0) {
            stvOpenTaskTag.setVisibility(View.GONE);
        } else {
            stvOpenTaskTag.setVisibility(View.VISIBLE);
        }
        if (taskMainBean.getAppType() == 1) {
            stvOpenTaskTag.setText("游戏");

        } else if (taskMainBean.getAppType() == 2) {
            stvOpenTaskTag.setText("应用");

        }

        mtvOpenTaskReward.setContentText(taskMainBean.getReward());
        if (ActivityUtils.isAppInstalled(taskMainBean.getAppPackageName(), getContext())) {
            tvOpenTaskDownload.setText("打开");
        } else {
            tvOpenTaskDownload.setText("去赚钱");

        }

    }

    /**
     * Provider limit 1 shows the day-over notice in place of the slow-finish panel; otherwise the
     * slow-finish button invites the user to accumulate, with the task limit text as tip.
     */
    private void isaccpetTask() {
        if (taskMainBean.getIsProvidersLimit() == 1) {
            llSlowFinish.setVisibility(View.GONE);
            llTodayReward.setVisibility(View.VISIBLE);
            mtvTodayRewardTodayAmount.setContentText(taskMainBean.getToDayRewardAmount());
            mtvTodayRewardTips.setPrefixText("今日活动已结束，请明天再来吧~");
            mtvTodayRewardTips.setContentText("");
            mtvTodayRewardTips.setSuffixText("");

        } else {
            llTodayReward.setVisibility(View.GONE);
            llSlowFinish.setVisibility(View.VISIBLE);
            stvSlowFinishBtn.setText(taskMainBean.getCultivationDesc() + "积累");
            stvSlowFinishBtn.setTextColor(ResUtils.getColor(R.color.hzwz_color_ffff));
            stvSlowFinishBtn.setBackgroundResource(R.drawable.shape_common_button_r22_bg_6456);
            tvSlowFinishTips.setText(taskMainBean.getTaskLimitDesc());

        }
    }

    /**
     * Type 2 needs the DJXSdk started and type 3 the DPSdk; any other type, or no task yet, opens
     * the draw-video route with the strengthenProfit argument.
     */
    private void startCultivatePage() {
        DelayPutStatHelper.getInstance().putStat(boost_earnings_button_click.key, boost_earnings_button_click.loc, true);
        if (taskMainBean != null && taskMainBean.getCultivationType() == 2) {
            if (DJXSdk.isStartSuccess()) {
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "SHORT_VIDEO");
            } else {
                ToastUtils.toast("网络出现点小问题，请退出后重试");
            }
        } else if (taskMainBean != null && taskMainBean.getCultivationType() == 3) {
            if (DPSdk.isStartSuccess()) {
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "DRAW_VIDEO_GUESSING_SONGS");
            } else {
                ToastUtils.toast("网络出现点小问题，请退出后重试");
            }

        } else {
            QuickManager.INSTANCE.startWithAndroid(_mActivity, "DRAW_VIDEO", "strengthenProfit");
        }
    }

    private void setTaskWaitingTimer() {
        // 1 * 60 * 1000 = 60000 ms, so the task list is re-queried once a minute with the second
        // flag set, until taskWaitingTime is cancelled when the new-task dialog is queued.
        taskWaitingTime.interval(1 * 60 * 1000, new RxTimerUtils.OnRxTimer() {
            @Override
            public void doNext(long number) {
                HzLogger.debug2(TAG, "----------冷却时间查询中...--------");
                presenter.loadTaskButtons(false, true, 0, 0);

            }

            @Override
            public void onComplete() {
            }
        });
    }


}
