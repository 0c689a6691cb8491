/*
 * Runs a task screen that earns rewards from ads. On creation, on pull-to-refresh and each time it
 * becomes visible, getData asks the injected presenter for member info, task buttons, withdrawal
 * config and the school tab, and the presenter answers through the MainViewCallback methods below.
 * onTaskListResult picks one of several panels from the behavior type and risk flags, and for the
 * step task it builds a list whose button status marks done, current and later steps. Tapping the
 * current step queues a description dialog and then a reward ad. One second after the ad closes,
 * the presenter reports task progress, which leads to a step dialog or a bonus fetch whose success
 * chains reward, login, return-reward and achievement dialogs before reloading. Dialogs go through
 * DialogQueueManager; SPUtils flags persist across launches and TodaySpUtils flags hold only for
 * the day.
 */
package com.hz.wzsdk.ui.ui.fragments.task;

import android.graphics.Rect;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.dp.DPSdk;
import com.hz.lib.xui.widget.guidview.FocusShape;
import com.hz.lib.xui.widget.guidview.GuideCaseView;
import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.data.SPUtils;
import com.hz.lib.xutil.data.TodaySpUtils;
import com.hz.lib.xutil.resources.ResUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.base.RVAdapter;
import com.hz.wzsdk.common.base.dialog.BaseDialog;
import com.hz.wzsdk.common.base.window.BaseWindow;
import com.hz.wzsdk.common.http.danmu.DanMuTaskAndWithdrawBean;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.utils.AnimationUtils;
import com.hz.wzsdk.common.utils.GlideUtils;
import com.hz.wzsdk.common.utils.GsonUtils;
import com.hz.wzsdk.common.widget.DanMuView;
import com.hz.wzsdk.common.widget.LiveNotification;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.common.widget.dialogs.CustomProgressDialog;
import com.hz.wzsdk.common.widget.guide.util.ScreenUtils;
import com.hz.wzsdk.common.widget.round.RoundImageView;
import com.hz.wzsdk.common.widget.shapeview.ShapeTextView;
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
import com.hz.wzsdk.core.ui.dialog.NewerGuideStartDialog;
import com.hz.wzsdk.core.ui.dialog.RewardFailedDialog;
import com.hz.wzsdk.core.ui.dialog.RuleExplanationDialog;
import com.hz.wzsdk.core.ui.dialog.TaskDescriptionDialog;
import com.hz.wzsdk.core.ui.view.RecommendedAppView;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.jwschool.JwSchoolTabBean;
import com.hz.wzsdk.ui.entity.task.TaskMainBean;
import com.hz.wzsdk.ui.entity.task.TaskProcessBean;
import com.hz.wzsdk.ui.ui.adapter.task.TaskMainAdapter;
import com.hz.wzsdk.ui.ui.dialog.InviteRewardDialog;
import com.hz.wzsdk.ui.ui.dialog.LoginVipAccountDialog;
import com.hz.wzsdk.ui.ui.dialog.NewTaskDialog;
import com.hz.wzsdk.ui.ui.dialog.NewYearRewardDialog;
import com.hz.wzsdk.ui.ui.dialog.NormalUpRewardDialog;
import com.hz.wzsdk.ui.ui.dialog.RegressGetRewardDialog;
import com.hz.wzsdk.ui.ui.dialog.RegressRewardDialog;
import com.hz.wzsdk.ui.ui.dialog.SplendidUpRewardDialog;
import com.hz.wzsdk.ui.ui.dialog.TaskRewardDialog;
import com.hz.wzsdk.ui.ui.dialog.ToRewardVideoDialog;
import com.lanmelor.ActivityUtils;
import com.lanmelor.AdConfigManager;
import com.lanmelor.AdManager;
import com.lanmelor.BlackUserManager;
import com.lanmelor.Callback4;
import com.lanmelor.ConfigManager3;
import com.lanmelor.ContactServiceManager;
import com.lanmelor.EventBusHelper;
import com.lanmelor.HzLogger;
import com.lanmelor.InjectPresenter;
import com.lanmelor.MainViewCallback;
import com.lanmelor.PriceFormatter;
import com.lanmelor.RecommendManager;
import com.lanmelor.TaskCountdownManager;
import com.lanmelor.TaskPresenter;
import com.lanmelor.UserInfoManager;
import com.lanlara.risk.sdk.entity.ServiceRiskData;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements MainViewCallback so the injected presenter can push results back; most callbacks both
 * update views and decide which dialog or follow-up request comes next.
 */
public class TaskMainFragment extends BaseCoreFragment implements MainViewCallback {

    @InjectPresenter
    public TaskPresenter presenter;

    private TextView stvDevId;
    private RoundImageView rivAvatar;
    private TextView tvAmount;
    private MultipleTextView mtvAmount;
    private TextView stvWithdrawal;
    private ImageView stvJoinGroup;
    private RelativeLayout rlHeadImage;
    private RelativeLayout rlTaskMainTopWithdraw;
    private MultipleTextView mtvMoney;
    private NestedScrollView nsvTaskMain;
    private ImageView ivSchool;
    private GuideCaseView guideCaseView;

    private DanMuView danMuView;
    /**
     * Holds the last record list fetched by getDanMu; it is replaced on every successful fetch.
     */
    private DanMuTaskAndWithdrawBean danMuTaskAndWithdrawBean;
    private RecommendedAppView rav;
    private ShapeTextView stvWithdraw;
    private FrameLayout flAdContainer;
    private LinearLayout llRiskBrushControl;
    /**
     * Built lazily the first time updateMineInfo sees the join flag while the fragment is visible;
     * after that it is shown and hidden only through event-bus strings.
     */
    private BaseWindow joinGroupView;
    private ImageView ivRiskBrushIcon;
    private TextView tvRiskBrushBotText;
    private TextView mtvReward;
    private TextView mtvReward2;
    private TextView tvRule;
    private RecyclerView rvList;
    private RelativeLayout rlActivateOpen;
    private MultipleTextView mtvActivateOpen;
    private ImageView ivActivateOpenBtn;


    /**
     * Holds the latest result from onTaskListResult; the click handlers, onTaskProcess and the
     * dialogs read their amounts and app info from it, so it reflects the last list load, not the
     * latest progress.
     */
    private TaskMainBean taskMainBean;
    private TaskMainAdapter taskMainAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set once an ad close has been handled, so the progress fetch in onAdClose runs at most once
     * per ad; showRewardAd sets it back to false.
     */
    private boolean isClosedAd = false;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_task_main;
    }
    /**
     * The step items shown by the adapter; filled only for behavior type 1 without the
     * high-version flag and cleared in the risk branch, and scanned for the first status-1 item
     * before each ad.
     */
    private List<TaskMainBean.TaskCommonCfgListBean> taskList = new ArrayList<>();
    private SwipeRefreshLayout swiper;
    /**
     * These three are copied from SPUtils in the behavior type 1 branch of onTaskListResult on
     * each load; they do not stay live between loads.
     */
    public boolean isStepFinish = false;
    public boolean isFirstPageGuide = false;
    public boolean newerVIPGuide = false;
    private BaseWindow mJwSchoolFloat;
    private TextView tvService;
    private LoginVipDialog loginVipDialog;
    private LottieAnimationView lavRewardUp;
    private TextView stvSlowFinishBtn;
    private TextView stvTodayFinishBtn;
    private TextView tvOpenTask;
    /**
     * Bonus result kept from onRewardSuccess until the recommend/invite chain or
     * afterShowRewardDialog finishes with it; while it is non-null and a result comes back from a
     * reward, the panels are not redrawn.
     */
    private BonusResultBean rewardedBean;
    /**
     * Kept so a later list result can attach a task listener to the same dialog while it is still
     * showing.
     */
    private NewTaskDialog newTaskDialog;
    private LinearLayout llSdOpenTask;
    private MultipleTextView mtvSdOpenTaskReward;
    private TextView tvSdOpenTask;
    private ImageView ivOpenTaskLogo;
    private TextView tvOpenTaskName;
    private TextView tvOpenTaskDownload;
    private MultipleTextView mtvOpenTaskReward;
    private RelativeLayout rlGuideApp;
    private ImageView ivGuideIcon;
    private TextView tvGuideAppName;
    private MultipleTextView mtvGuideAppReward;
    private TextView tvGuideAppDownload;
    private LinearLayout llReopenTaskBelow;
    private TextView tvReopenTask;
    private LinearLayout llOpenTask;
    private LinearLayout llOpenTaskBelow;
    private MultipleTextView mtvOpenTaskContentBelow;
    private LinearLayout llSlowFinish;
    private LinearLayout llTodayReward;
    private MultipleTextView mtvTodayRewardTodayAmount;
    private MultipleTextView mtvTodayReward;
    private MultipleTextView mtvReopenTaskTitle;
    private LinearLayout llTodayFinishLimit;
    private LinearLayout llTodayFinish;
    private LinearLayout llData;

    @Override
    public void initView() {
        swiper = (SwipeRefreshLayout) findViewById(R.id.swiper);
        nsvTaskMain = (NestedScrollView) findViewById(R.id.nsv_task_main);
        rlHeadImage = (RelativeLayout) findViewById(R.id.rl_head_image);
        stvDevId = (TextView) findViewById(R.id.stv_devId);
        tvAmount = (TextView) findViewById(R.id.tv_amount);
        rivAvatar = (RoundImageView) findViewById(R.id.riv_avatar);
        mtvAmount = (MultipleTextView) findViewById(R.id.mtv_amount);
        stvWithdrawal = (TextView) findViewById(R.id.stv_withdrawal);
        stvJoinGroup = (ImageView) findViewById(R.id.stv_join_group);
        rlTaskMainTopWithdraw = (RelativeLayout) findViewById(R.id.rl_task_main_top_withdraw);
        ivSchool = (ImageView) findViewById(R.id.iv_school);
        lavRewardUp = (LottieAnimationView) findViewById(R.id.lav_reward_up);
        mtvMoney = (MultipleTextView) findViewById(R.id.mtv_money);
        stvWithdraw = (ShapeTextView) findViewById(R.id.stv_withdraw);
        danMuView = (DanMuView) findViewById(R.id.dmv_view);
        rav = (RecommendedAppView) findViewById(R.id.rav);
        flAdContainer = (FrameLayout) findViewById(R.id.fl_ad_container);
        llRiskBrushControl = (LinearLayout) findViewById(R.id.ll_risk_brush_control);
        ivRiskBrushIcon = (ImageView) findViewById(R.id.iv_risk_brush_icon);
        tvRiskBrushBotText = (TextView) findViewById(R.id.tv_risk_brush_bot_text);
        tvService = (TextView) findViewById(R.id.tv_service);
        mtvReward = (TextView) findViewById(R.id.mtv_reward);
        mtvReward2 = (TextView) findViewById(R.id.mtv_reward2);
        tvRule = (TextView) findViewById(R.id.tv_rule);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        llData = (LinearLayout) findViewById(R.id.ll_data);
        // 创建线性布局管理器
        linearLayoutManager = new LinearLayoutManager(_mActivity);
        rvList.setLayoutManager(linearLayoutManager);
        // Adds a dp_10 bottom gap below every item, the last one included, read from resources on
        // each layout pass.
        rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = (int) parent.getResources().getDimension(R.dimen.dp_10);
            }
        });

        // The adapter's own guide callback mirrors the item-child click: status 1 opens the watch
        // dialog, and status 5 shows a progress dialog and asks for task progress with position
        // -1.
        taskMainAdapter = new TaskMainAdapter(_mActivity, new TaskMainAdapter.TaskCallback() {
            @Override
            public void onGuideClick(TaskMainBean.TaskCommonCfgListBean bean, int pos) {
                if (bean.getBtnStatus() == 1) {
                    //点击观看事件埋点
                    DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.to_task_click.key, DelayPutStatHelper.DelayPutStatMnum.to_task_click.loc, true);
                    watchAdDialog();
                } else if (bean.getBtnStatus() == 5) {
                    CustomProgressDialog.show(getContext());
                    presenter.fetchTaskProcess(true, -1);
                }
            }

            @Override
            public void update() {
                // Reloads without refreshing member info or withdrawal config and without the ad
                // flags.
                getData(false, false, false);
            }
        });
        rvList.setAdapter(taskMainAdapter);

        llSdOpenTask = (LinearLayout) findViewById(R.id.ll_sd_open_task);
        mtvSdOpenTaskReward = (MultipleTextView) findViewById(R.id.mtv_sd_open_task_reward);
        tvSdOpenTask = (TextView) findViewById(R.id.tv_sd_open_task);
        // Each breath animation scales the view through 1, 1.05, 1.1, 1.05 and back to 1.
        AnimationUtils.startBreathAnimation(tvSdOpenTask, new float[]{1, 1.05f, 1.1f, 1.05f, 1});
        llTodayReward = (LinearLayout) findViewById(R.id.ll_today_reward);
        mtvTodayRewardTodayAmount = (MultipleTextView) findViewById(R.id.mtv_today_reward_todayAmount);
        llTodayFinishLimit = (LinearLayout) findViewById(R.id.ll_today_finish_limit);
        llTodayFinish = (LinearLayout) findViewById(R.id.ll_today_finish);
        stvTodayFinishBtn = (TextView) findViewById(R.id.stv_today_finish_btn);
        AnimationUtils.startBreathAnimation(stvTodayFinishBtn, new float[]{1, 1.05f, 1.1f, 1.05f, 1});
        llSlowFinish = (LinearLayout) findViewById(R.id.ll_slow_finish);
        stvSlowFinishBtn = (TextView) findViewById(R.id.stv_slow_finish_btn);
        AnimationUtils.startBreathAnimation(stvSlowFinishBtn, new float[]{1, 1.05f, 1.1f, 1.05f, 1});
        rlGuideApp = (RelativeLayout) findViewById(R.id.rl_guide_app);
        ivGuideIcon = (ImageView) findViewById(R.id.iv_guide_icon);
        tvGuideAppName = (TextView) findViewById(R.id.tv_guide_app_name);
        mtvGuideAppReward = (MultipleTextView) findViewById(R.id.mtv_guide_app_reward);
        tvGuideAppDownload = (TextView) findViewById(R.id.tv_guide_app_download);
        AnimationUtils.startBreathAnimation(tvGuideAppDownload, new float[]{1, 1.05f, 1.1f, 1.05f, 1});
        llReopenTaskBelow = (LinearLayout) findViewById(R.id.ll_reopen_task_below);
        mtvReopenTaskTitle = (MultipleTextView) findViewById(R.id.mtv_reopen_task_title);
        tvReopenTask = (TextView) findViewById(R.id.tv_reopen_task);
        llOpenTask = (LinearLayout) findViewById(R.id.ll_open_task);
        mtvTodayReward = (MultipleTextView) findViewById(R.id.mtv_today_reward);
        ivOpenTaskLogo = (ImageView) findViewById(R.id.iv_open_task_logo);
        tvOpenTaskName = (TextView) findViewById(R.id.tv_open_task_name);
        tvOpenTaskDownload = (TextView) findViewById(R.id.tv_open_task_download);
        llOpenTaskBelow = (LinearLayout) findViewById(R.id.ll_open_task_below);
        mtvOpenTaskReward = (MultipleTextView) findViewById(R.id.mtv_open_task_reward);
        mtvOpenTaskContentBelow = (MultipleTextView) findViewById(R.id.mtv_open_task_content_below);
        tvOpenTask = (TextView) findViewById(R.id.tv_open_task_new);
        rlActivateOpen = (RelativeLayout) findViewById(R.id.rl_activate_open);
        mtvActivateOpen = (MultipleTextView) findViewById(R.id.mtv_activate_open);
        ivActivateOpenBtn = (ImageView) findViewById(R.id.iv_activate_open_btn);
    }

    @Override
    public void initListener() {
        super.initListener();
        // A tap on the avatar does nothing once logged in; otherwise it starts phone binding, and
        // on success it shows loading and reloads with member info after 1000 ms.
        rlHeadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                if (LoginApi.getInstance().isLogin()) {
                    return;
                }

                //点击头像，拉起登录事件埋点
                DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.avatar_login_click.key, DelayPutStatHelper.DelayPutStatMnum.avatar_login_click.loc, true);
                QuickManager.INSTANCE.startWithAndroid(getActivity(), "OPERATE_BIND_PHONE", "",new QuickManager.QuickActionListener() {
                    @Override
                    public void onSuccess(String s) {
                        showLoading(null);
                        TaskMainFragment.this.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getData(true, false, false);
                            }
                        }, 1000);
                    }
                    @Override
                    public void onVideoPlayComplete() {

                    }
                    @Override
                    public void onFail(String errorCode, String errText) {
                        // Binding failure only toasts the message; the screen is not reloaded.
                        ToastUtils.toast(errText);
                    }
                    @Override
                    public void onReward2(boolean b) {

                    }
                    @Override
                    public void onAdInfo(WzAdInfo wzAdInfo) {

                    }
                });
            }
        });
        // Pull-to-refresh does a full reload with member info; the spinner is stopped in
        // onMineInfoResult, onTaskListResult or onTaskListResultFail.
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
                // The argument 1 is passed through to the service manager unchanged.
                ContactServiceManager.getInstance().openService(_mActivity, 1);
            }
        });
        ivSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "JW_SCHOOL");
            }
        });
        // The withdraw button, the withdrawal text and the money amount all log the same stat and
        // open the withdrawal page.
        stvWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.MONEY_ICON_NUM.key, DelayPutStatHelper.DelayPutStatMnum.MONEY_ICON_NUM.loc, true);
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "WITHDRAWAL");
            }
        });
        stvWithdrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.MONEY_ICON_NUM.key, DelayPutStatHelper.DelayPutStatMnum.MONEY_ICON_NUM.loc, true);
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "WITHDRAWAL");
            }
        });
        mtvMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.MONEY_ICON_NUM.key, DelayPutStatHelper.DelayPutStatMnum.MONEY_ICON_NUM.loc, true);
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "WITHDRAWAL");
            }
        });
        // The item-child click needs both the status and the button label to match: a status 1
        // item whose label is not "点击观看" still logs the click stat but opens nothing, and a status
        // 5 item acts only when its label is "领取奖励".
        if (taskMainAdapter != null) {
            taskMainAdapter.setOnItemChildClickListener(R.id.tv_btn_content, new RVAdapter.OnItemChildClickListener<TaskMainBean.TaskCommonCfgListBean>() {
                @Override
                public void onItemChildClick(View view, TaskMainBean.TaskCommonCfgListBean taskCommonCfgListBean, int i) {
                    if (taskCommonCfgListBean != null && taskCommonCfgListBean.getBtnStatus() == 1) {
                        TextView textView = view.findViewById(R.id.tv_btn_content);
                        String s = textView.getText().toString();
                        if ("点击观看".equals(s)) {
                            watchAdDialog();
                        }
                        //点击去完成事件埋点
                        DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.to_task_click.key, DelayPutStatHelper.DelayPutStatMnum.to_task_click.loc, true);
                    } else if (taskCommonCfgListBean != null && taskCommonCfgListBean.getBtnStatus() == 5) {
                        TextView textView = view.findViewById(R.id.tv_btn_content);
                        String s = textView.getText().toString();
                        if ("领取奖励".equals(s)) {
                            CustomProgressDialog.show(getContext());
                            presenter.fetchTaskProcess(true, -1);
                        }
                    }
                }
            });
        } else {
            // Reached only if the adapter was not created first in initView.
            ToastUtils.toast("数据异常，请刷新后重试");
        }
        tvRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                //点击规则说明
                DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.event_rules_click.key, DelayPutStatHelper.DelayPutStatMnum.event_rules_click.loc, true);
                // The rule dialog needs a loaded task bean with a non-empty description; before
                // the first list load this shows the "暂无数据" toast.
                if (taskMainBean != null && !TextUtils.isEmpty(taskMainBean.getDesc())) {
                    RuleExplanationDialog dialog = new RuleExplanationDialog(_mActivity, "规则说明", taskMainBean.getDesc(), R.drawable.ic_explain_rules);
                    DialogQueueManager.INSTANCE.addTask(_mActivity, dialog);
                } else {
                    ToastUtils.toast("暂无数据");
                }
            }
        });
        // Both finish buttons open the cultivation page with an empty type, so the page choice
        // rests only on the bean's cultivation type.
        stvSlowFinishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                String type = "";
                startCultivatePage(type);
            }
        });
        stvTodayFinishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                String type = "";
                startCultivatePage(type);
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
        lavRewardUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                // Behavior types 1 and 8 pass "strengthenProfit"; any other type, or no bean yet,
                // passes an empty type.
                if (taskMainBean != null && (taskMainBean.getBehaviorType() == 1 || taskMainBean.getBehaviorType() == 8)) {
                    String type = "strengthenProfit";
                    startCultivatePage(type);
                } else {
                    String type = "";
                    startCultivatePage(type);
                }
            }
        });
        // Launches the task app if its package is installed, otherwise opens its product detail
        // with the app id followed by "auto", so app id 42 gives "42auto"; with no bean loaded it
        // only logs the stat.
        tvOpenTaskDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                //引导框打开应用点击埋点
                DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.guidance_box_open_app_click.key, DelayPutStatHelper.DelayPutStatMnum.guidance_box_open_app_click.loc, true);
                if (taskMainBean != null) {
                    if (ActivityUtils.isAppInstalled(taskMainBean.getAppPackageName(), _mActivity)) {
                        ActivityUtils.launchApp(taskMainBean.getAppPackageName(), _mActivity);
                    } else {
                        QuickManager.INSTANCE.startWithAndroid(getContext(), "PRODUCT_DETAIL", taskMainBean.getAppId() + "auto");
                    }
                }
            }
        });
        // Same launch-or-detail logic as the open-task download button, used by the guide-app
        // panel.
        tvGuideAppDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                //引导框打开应用点击埋点
                DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.guidance_box_open_app_click.key, DelayPutStatHelper.DelayPutStatMnum.guidance_box_open_app_click.loc, true);
                if (taskMainBean != null) {
                    if (ActivityUtils.isAppInstalled(taskMainBean.getAppPackageName(), _mActivity)) {
                        ActivityUtils.launchApp(taskMainBean.getAppPackageName(), _mActivity);
                    } else {
                        QuickManager.INSTANCE.startWithAndroid(getContext(), "PRODUCT_DETAIL", taskMainBean.getAppId() + "auto");
                    }

                }

            }
        });
        // Starts the task: the list is reloaded with 1 as the third argument, where getData passes
        // 0, and the result arrives in onTaskListResult.
        tvOpenTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                //点击开始任务
                DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.start_task_button_click.key, DelayPutStatHelper.DelayPutStatMnum.start_task_button_click.loc, true);
                showLoading(null);
                presenter.loadTaskButtons(false, false, 1, 0);
            }
        });
        // Uses the five-argument loadTaskButtons overload with 1 as the last value; the panel that
        // shows this button comes from behavior type 5 with the give-up flag.
        tvReopenTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                //点击继续开启
                DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.repeat_to_open_button_click.key, DelayPutStatHelper.DelayPutStatMnum.repeat_to_open_button_click.loc, true);
                showLoading(null);
                presenter.loadTaskButtons(false, false, 0, 0, 1);
            }
        });
        // The first-open request passes true as the first flag and 2 as the fourth argument,
        // unlike the other start buttons.
        ivActivateOpenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                //点击首次开启
                DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.first_to_open_button_click.key, DelayPutStatHelper.DelayPutStatMnum.first_to_open_button_click.loc, true);
                showLoading(null);
                presenter.loadTaskButtons(true, false, 0, 2);
            }
        });
        // Unlike tvOpenTask, this start button also sets isStepFinish before loading, which the
        // behavior type 1 branch reads to decide on the reward-boost dialogs.
        tvSdOpenTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                //点击开始任务
                DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.start_task_button_click.key, DelayPutStatHelper.DelayPutStatMnum.start_task_button_click.loc, true);
                showLoading(null);
                SPUtils.putBoolean("isStepFinish", true);
                presenter.loadTaskButtons(false, false, 1, 0);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (danMuView != null) {
            danMuView.stopPlay();
        }
        if (lavRewardUp != null) {
            lavRewardUp.cancelAnimation();
            lavRewardUp.clearAnimation();
        }
    }


    /**
     * Fetches task and withdrawal records for the scrolling view; a non-empty list starts playback
     * in type 2, and an empty list, null result or failure stops it.
     */
    private void getDanMu() {
        // Called from several branches of onTaskListResult, so each list result can start a new
        // request.
        DataApi.getInstance().getTaskAndWithdraw(new DataApi.TaskAndWithdrawCallback() {
            @Override
            public void onSuccess4(DanMuTaskAndWithdrawBean danMuTaskAndWithdrawBean) {
                TaskMainFragment.this.danMuTaskAndWithdrawBean = danMuTaskAndWithdrawBean;
                if (TaskMainFragment.this.danMuTaskAndWithdrawBean != null && TaskMainFragment.this.danMuTaskAndWithdrawBean.getRecordList() != null && TaskMainFragment.this.danMuTaskAndWithdrawBean.getRecordList().size() > 0) {
                    danMuView.setDanMuType(2);
                    danMuView.setModels(TaskMainFragment.this.danMuTaskAndWithdrawBean.getRecordList(), true);
                } else {
                    danMuView.stopPlay();
                }
            }

            @Override
            public void onFail(String errorText) {
                danMuView.stopPlay();
            }
        });
    }

    /**
     * Shared by the task reward ad and the interstitial shown on the finish-task event;
     * runOnUiThread keeps the dialog and delayed post on the main thread.
     */
    private void onAdClose() {
        _mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the first close per ad is handled; the progress dialog stays up until
                // onTaskProcess or onTaskProcessFail closes it.
                if (!isClosedAd) {
                    isClosedAd = true;
                    CustomProgressDialog.show(_mActivity);
                    // After 1000 ms, asks for the progress of the step whose index was stored in
                    // currentClickPosition before the ad.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            presenter.fetchTaskProcess(false, currentClickPosition);
                        }
                    }, 1 * 1000);
                }
            }
        });
    }

    @Override
    public void onEvent(Object data) {
        super.onEvent(data);
        if (data instanceof MineInfo) {
            updateMineInfo((MineInfo) data);
        } else if (data instanceof String) {
            String s = (String) data;
            if ("updateWithdrawalCfg".equals(s)) {
                HzLogger.infoDefault("提现后刷新提现配置");
                //提现后刷新提现配置
                presenter.fetchWithdrawalConfig();
            } else if ("custom_reward_ad_finishtask".equals(s)) {
                // This path does not reset isClosedAd, so the progress fetch after the
                // interstitial happens only if the flag is still false.
                AdManager.getInstance().afterInterstitialAd(_mActivity, new AdManager.AdResultListener() {
                    @Override
                    public void onAdLoaded(WzAdInfo info) {
                    }

                    @Override
                    public void onShown() {
                    }

                    @Override
                    public void onClosed() {
                        onAdClose();
                    }

                    @Override
                    public void onFailed(int errorCode) {
                    }
                });
            }

        }
    }

    /**
     * Shows the guest label with the device id when there is no mobile number and the member id
     * when there is one; the avatar is loaded only when a URL is present.
     */
    private void updateMineInfo(MineInfo mineInfo) {
        if (mineInfo != null) {
            if (!TextUtils.isEmpty(mineInfo.getAvatar())) {
                GlideUtils.with(mContext, mineInfo.getAvatar(), rivAvatar, -1, R.drawable.ic_setting_def_avatar);
            }
            if (TextUtils.isEmpty(mineInfo.getMobile())) {
                stvDevId.setText("游客ID：" + mineInfo.getDevId());
            } else {
                stvDevId.setText("会员ID：" + mineInfo.getMemberId());
            }
            // The join-group float shows only when the flag is 1 and the fragment is visible; once
            // the float exists it is toggled through events, and no hide is posted if it was never
            // built.
            if (mineInfo.getIsJoinShow() == 1 && isSupportVisible()) {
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
    public void onMineInfoResult(MineInfo result) {
        try {
            hideLoading(null);
            swiper.setRefreshing(false);
            updateMineInfo(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static, so the count outlives any one fragment instance. It starts from 1 and is reset to 1
     * on each reward success.
     */
    private static int rewardFailTimes = 1;

    @Override
    public void onRewardFail(String result, String failCode) {
        CustomProgressDialog.disMissYetDialog();
        DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.pop_ads_reward_fail.key, DelayPutStatHelper.DelayPutStatMnum.pop_ads_reward_fail.loc, true);
        if (TextUtils.equals(failCode, "1001")) {
            RewardFailedDialog dialog = new RewardFailedDialog(_mActivity, "领奖失败，请联系客服");
            DialogQueueManager.INSTANCE.addTask(_mActivity, dialog);
            presenter.loadTaskButtons(true, false, 0, 0);
        } else if (TextUtils.equals(failCode, "1002")) {
            RewardFailedDialog dialog = new RewardFailedDialog(_mActivity, "领奖失败，请联系客服~");
            DialogQueueManager.INSTANCE.addTask(_mActivity, dialog);
            presenter.loadTaskButtons(true, false, 0, 0);
        } else if (TextUtils.equals(failCode, "1003")) {
            try {
                BonusFailBean bonusFailBean = GsonUtils.fromJson(result, BonusFailBean.class);
                LoginVipAccountDialog dialog = new LoginVipAccountDialog(_mActivity, bonusFailBean.getMemberId() + "", bonusFailBean.getMobile());
                dialog.setConfirmListener(new CommonOneBtnDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        QuickManager.INSTANCE.startWithAndroid(_mActivity, "OPERATE_BIND_PHONE", "",new QuickManager.QuickActionListener() {
                            @Override
                            public void onSuccess(String s) {
                                // Once binding succeeds the progress request is sent again with
                                // position -1 and the account dialog is dismissed.
                                presenter.fetchTaskProcess(true, -1);
                                dialog.dismiss();
                            }
                            @Override
                            public void onVideoPlayComplete() {

                            }
                            @Override
                            public void onFail(String errorCode, String errText) {

                            }
                            @Override
                            public void onReward2(boolean b) {

                            }
                            @Override
                            public void onAdInfo(WzAdInfo wzAdInfo) {

                            }
                        });
                    }
                });
                // This dialog is shown directly instead of through DialogQueueManager, so it can
                // appear over queued dialogs.
                dialog.show();
                presenter.loadTaskButtons(true, false, 0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Any other code bumps the shared counter: starting from 1, the first two such
            // failures make it 2 and 3 and reload the list, and the third makes it 4, which is
            // over 3, so it queues a failure dialog without reloading.
            rewardFailTimes++;
            if (rewardFailTimes > 3) {
                RewardFailedDialog dialog = new RewardFailedDialog(_mActivity, "领奖失败，请联系客服。");
                DialogQueueManager.INSTANCE.addTask(_mActivity, dialog);
            } else {
                presenter.loadTaskButtons(true, false, 0, 0);
            }
        }
    }

    @Override
    public void onRewardSuccess(BonusResultBean result) {
        CustomProgressDialog.disMissYetDialog();
        isShowNewTaskDialog = false;
        rewardFailTimes = 1;
        this.rewardedBean = result;
        if (result != null) {
            // The displayed amount is the result's show amount turned to a string; the
            // return-reward fields are passed along for the dialog to use.
            final TaskRewardDialog dialog = new TaskRewardDialog(_mActivity, String.valueOf(result.getShowRewardAmount()), "恭喜获得", result.getReturnRewardActivityTime(),
                    result.getAgainReceiveReward(), result.getReturnUserReward(), result.getIsReturnRewardPop(), R.drawable.ic_task_reward);
            DialogQueueManager.INSTANCE.addTask(_mActivity, dialog);
            //展示发奖提示事件埋点
            DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.pop_ads_reward_succeed.key, DelayPutStatHelper.DelayPutStatMnum.pop_ads_reward_succeed.loc, true);
            dialog.addOnDialogListener(new BaseDialog.OnDialogListener() {
                @Override
                public void onShow() {

                }

                // Closing the reward dialog marks the step finished in SPUtils and moves on to the
                // login prompt, which then leads to the return-reward or achievement dialogs and a
                // reload.
                @Override
                public void onDismiss() {
                    SPUtils.putBoolean("isStepFinish", true);
                    Log.d(TAG, "===========调用发奖接口============");
                    showLoginVipDialog();
                }

                @Override
                public void onResume() {

                }

                @Override
                public void onCancel() {

                }
            });
        }

    }

    @Override
    public void onTaskListResult(TaskMainBean taskMainBean, boolean autoClick, boolean fromReward) {
        swiper.setRefreshing(false);
        this.taskMainBean = taskMainBean;
        hideLoading(null);
        // The beginner guide dialog is offered at most once per fragment instance, on the first
        // result where the member info asks for it.
        if (UserInfoManager.getInstance().getMineInfo().getIsNeedGuide() == 1 && isStartGuide) {
            isStartGuide = false;
            NewerGuideStartDialog guideDialog = new NewerGuideStartDialog(_mActivity);
            guideDialog.setCallback(new NewerGuideStartDialog.StartCallback() {
                @Override
                public void onStartClick() {
                    guideDialog.dismiss();
                    DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.pop_novice_guide.key, DelayPutStatHelper.DelayPutStatMnum.pop_novice_guide.loc, true);
                    QuickManager.INSTANCE.startWithAndroid(_mActivity, "GUIDE_PAGE");
                }
            });
            DialogQueueManager.INSTANCE.addTask(_mActivity, guideDialog);
        }
        // Straight after a reward the recommend dialog runs instead of redrawing; the panels and
        // the return-user dialog wait for the reload started from its callback, which runs with
        // rewardedBean already null and so takes the drawing branch.
        if (fromReward && rewardedBean != null) {
            DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.pop_recommend.key, DelayPutStatHelper.DelayPutStatMnum.pop_recommend.loc, true);
            RecommendManager.getInstance().showRecommend(_mActivity, rewardedBean, 0, new RecommendManager.DialogCallback() {
                @Override
                public void onResult(boolean isClick) {
                    // The invite dialog appears at most once a day and reloads when closed;
                    // without it a reload happens only if the recommend was clicked.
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
                        if (isClick) {
                            getData(true, true, true);
                        }
                    }
                }
            });
        } else {
            // Drawing branch: the header amounts and today's reward are set first, then one branch
            // sets panel visibility; a panel a branch does not touch keeps its visibility from the
            // previous result, and behavior types with no branch update only the header and the
            // scrolling view.
            if (taskMainBean != null) {
                mtvAmount.setContentText(taskMainBean.getAvailableAmount());
                mtvMoney.setContentText(taskMainBean.getAvailableAmount());
                tvAmount.setText(Html.fromHtml(getString(R.string.task_main_reward, taskMainBean.getToDayRewardAmount())));
                if (taskMainBean.getBehaviorType() == 1) {
                    danMuView.setVisibility(View.GONE);
                } else {
                    getDanMu();
                    danMuView.setVisibility(View.VISIBLE);
                }
                lavRewardUp.setVisibility(View.VISIBLE);
                //黑名单或视频受限用户在未开始任务时展示风控提示
                if ((BlackUserManager.getInstance().isAdBanned() || AdConfigManager.getInstance().isVideoLimitAll())
                        && taskMainBean.getRunningStep() == 0) {
                    getDanMu();
                    danMuView.setVisibility(View.VISIBLE);
                    llRiskBrushControl.setVisibility(View.VISIBLE);
                    llData.setVisibility(View.GONE);
                    llSlowFinish.setVisibility(View.GONE);
                    rlGuideApp.setVisibility(View.GONE);
                    llTodayReward.setVisibility(View.GONE);
                    llTodayFinishLimit.setVisibility(View.GONE);
                    llOpenTask.setVisibility(View.GONE);
                    rlActivateOpen.setVisibility(View.GONE);
                    llSdOpenTask.setVisibility(View.GONE);
                    taskList.clear();
                    // An ad ban takes precedence; otherwise a non-empty tip word picks the brush
                    // icon with its relieve-time text, falling back to a fixed time string, and an
                    // empty tip word shows the same message as a ban.
                    if (BlackUserManager.getInstance().isAdBanned()) {
                        ivRiskBrushIcon.setImageResource(R.drawable.ic_task_main_risk);
                        tvRiskBrushBotText.setText("下次再来吧");
                    } else {
                        ServiceRiskData riskData = AdConfigManager.getInstance().riskData;
                        if (!TextUtils.isEmpty(riskData.getTipWord())) {
                            ivRiskBrushIcon.setImageResource(R.drawable.ic_task_main_brush);
                            if (!TextUtils.isEmpty(riskData.getRelieveTime())) {
                                tvRiskBrushBotText.setText("请" + riskData.getRelieveTime() + "再来");
                            } else {
                                tvRiskBrushBotText.setText("请" + "2099-12-31 00:00:00" + "再来");
                            }
                        } else {
                            ivRiskBrushIcon.setImageResource(R.drawable.ic_task_main_risk);
                            tvRiskBrushBotText.setText("下次再来吧");
                        }
                    }
                    // The fail reason is reported each time this branch draws, so every reload in
                    // the risk state sends it again.
                    DataApi.getInstance().reportVideoFailReason();

                    LiveNotification.notifyText(taskMainBean.getToDayRewardAmount(), taskMainBean.getAvailableAmount(), false);
                } else if (taskMainBean.getBehaviorType() == 1) {
                    // The whole step branch is in one try block: a reward or base price that does
                    // not parse as a number, or a config list shorter than the step count, is
                    // printed and skips the rest of the drawing.
                    try{
                        // The notification shows step progress as running/total, for example
                        // "2/5".
                        LiveNotification.notifyText(taskMainBean.getToDayRewardAmount(), taskMainBean.getRunningStep() + "/" + taskMainBean.getSubTaskNum(), true);
                        // The new-task dialog shows only for a result that follows a reward, at
                        // step zero, and once until the next reward success clears the flag; its
                        // count is total minus running steps, for example 5 - 0 gives "5".
                        if (fromReward && taskMainBean.getRunningStep() == 0 && !isShowNewTaskDialog) {
                            newTaskDialog = new NewTaskDialog(_mActivity, taskMainBean.getBasePrice(),
                                    "" + (taskMainBean.getSubTaskNum() - taskMainBean.getRunningStep()), taskMainBean.getIsHighVersionTask() == 1);
                            DialogQueueManager.INSTANCE.addTask(_mActivity, newTaskDialog);
                            isShowNewTaskDialog = true;
                            newTaskDialog.setActionListener(new NewTaskDialog.ActionListener() {
                                @Override
                                public void onUpdate() {
                                    QuickManager.INSTANCE.startWithAndroid(_mActivity, "LOOK_AROUND");
                                }

                                @Override
                                public void onAgain() {
                                    //开始任务点击埋点
                                    DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.start_task_button_click.key, DelayPutStatHelper.DelayPutStatMnum.start_task_button_click.loc, true);
                                    SPUtils.putBoolean("isStepFinish", true);
                                    showLoading(null);
                                    presenter.loadTaskButtons(false, false, 1, 0);
                                }
                            });
                        }
                        // Reward and base price arrive as strings and are compared as doubles, so
                        // a reward of "0.50" over a base of "0.30" passes the first test.
                        double taskReward = Double.parseDouble(taskMainBean.getReward());
                        double basePrice = Double.parseDouble(taskMainBean.getBasePrice());
                        isStepFinish = SPUtils.getBoolean("isStepFinish", false);
                        isFirstPageGuide = SPUtils.getBoolean("isFirstPageGuide", false);
                        newerVIPGuide = SPUtils.getBoolean("newerGuide", false);

                        // The boost dialogs need a higher reward plus both flags set; an upgraded
                        // task gets the splendid dialog, otherwise the normal one is attached to a
                        // showing new-task dialog's non-video action or, when none is showing,
                        // queued only for non-high-version tasks.
                        if (taskReward > basePrice && isStepFinish && isFirstPageGuide) {
                            if (taskMainBean.getIsUpgraded() == 1 && isStepFinish) {
                                //弹出财神弹窗
                                DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.pop_god_of_wealth.key, DelayPutStatHelper.DelayPutStatMnum.pop_god_of_wealth.loc, true);
                                SplendidUpRewardDialog taskOptimizeDialog = new SplendidUpRewardDialog(_mActivity, "" + taskMainBean.getReward(), "" + (taskMainBean.getSubTaskNum() - taskMainBean.getRunningStep()));
                                DialogQueueManager.INSTANCE.addTask(_mActivity, taskOptimizeDialog);
                            } else {
                                if (newTaskDialog != null && newTaskDialog.isShowing()) {
                                    newTaskDialog.setTaskListener(new NewTaskDialog.TaskListener() {
                                        @Override
                                        public void onTaskAction(boolean isVideo) {
                                            if (!isVideo) {
                                                //任务奖励提升弹窗埋点
                                                DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.pop_task_reward_boosts.key, DelayPutStatHelper.DelayPutStatMnum.pop_task_reward_boosts.loc, true);
                                                NormalUpRewardDialog dialog = new NormalUpRewardDialog(_mActivity, taskMainBean.getReward(), "" + (taskMainBean.getSubTaskNum() - taskMainBean.getRunningStep()));
                                                DialogQueueManager.INSTANCE.addTask(_mActivity, dialog);
                                            }
                                        }
                                    });
                                } else {
                                    //任务奖励提升弹窗埋点
                                    DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.pop_task_reward_boosts.key, DelayPutStatHelper.DelayPutStatMnum.pop_task_reward_boosts.loc, true);
                                    if (taskMainBean.getBehaviorType() == 1 && taskMainBean.getIsHighVersionTask() == 0) {
                                        NormalUpRewardDialog dialog = new NormalUpRewardDialog(_mActivity, taskMainBean.getReward(), "" + (taskMainBean.getSubTaskNum() - taskMainBean.getRunningStep()));
                                        DialogQueueManager.INSTANCE.addTask(_mActivity, dialog);
                                    }
                                }
                            }
                            // Clearing the flag means the boost dialogs fire once per finished
                            // step instead of on every reload.
                            SPUtils.putBoolean("isStepFinish", false);
                        }
                        // High-version tasks hide the step list and show the single start panel
                        // with the base price.
                        if (taskMainBean.getIsHighVersionTask() == 1) {
                            getDanMu();
                            danMuView.setVisibility(View.VISIBLE);
                            llSdOpenTask.setVisibility(View.VISIBLE);
                            mtvSdOpenTaskReward.setContentText(taskMainBean.getBasePrice());
                            llData.setVisibility(View.GONE);
                            llSlowFinish.setVisibility(View.GONE);
                            llRiskBrushControl.setVisibility(View.GONE);
                            llTodayReward.setVisibility(View.GONE);
                            llTodayFinish.setVisibility(View.GONE);
                            llTodayFinishLimit.setVisibility(View.GONE);
                            rlGuideApp.setVisibility(View.GONE);
                            llOpenTask.setVisibility(View.GONE);
                            rlActivateOpen.setVisibility(View.GONE);
                        } else {
                            danMuView.setVisibility(View.GONE);
                            llData.setVisibility(View.VISIBLE);
                            llSlowFinish.setVisibility(View.GONE);
                            llRiskBrushControl.setVisibility(View.GONE);
                            llTodayReward.setVisibility(View.GONE);
                            llTodayFinish.setVisibility(View.GONE);
                            llTodayFinishLimit.setVisibility(View.GONE);
                            rlGuideApp.setVisibility(View.GONE);
                            llOpenTask.setVisibility(View.GONE);
                            rlActivateOpen.setVisibility(View.GONE);
                            llSdOpenTask.setVisibility(View.GONE);
                            taskList.clear();
                            // Takes the first getSubTaskNum config items and sets each status in
                            // place: before the running step 3, at it 1, after it 2, so 4 steps
                            // with running step 2 give 3, 3, 1, 2.
                            for (int i = 0; i < taskMainBean.getSubTaskNum(); i++) {
                                taskList.add(taskMainBean.getTaskCommonCfgList().get(i));
                                if (taskMainBean.getRunningStep() == i) {
                                    taskList.get(i).setBtnStatus(1);
                                } else if (taskMainBean.getRunningStep() > i) {
                                    taskList.get(i).setBtnStatus(3);
                                } else {
                                    taskList.get(i).setBtnStatus(2);
                                }
                            }
                            // From the fourth step on, the scroll view moves to the bottom after
                            // 100 ms so layout can finish before the scroll.
                            if (taskMainBean.getRunningStep() >= 3) {
                                postDelayed(() -> {
                                    nsvTaskMain.smoothScrollTo(0, nsvTaskMain.getBottom());
                                }, 100);
                            }
                            // When every step is done and a reward is still to be claimed, the
                            // last item becomes status 5: 4 of 4 turns 3, 3, 3, 3 into 3, 3, 3, 5.
                            if (taskMainBean.getRunningStep() == taskMainBean.getSubTaskNum() && taskMainBean.getIsRequestReward() == 1) {
                                taskList.get(taskMainBean.getSubTaskNum() - 1).setBtnStatus(5);
                            }
                            if (taskMainAdapter != null) {
                                taskMainAdapter.replaceAll(taskList);
                            }
                            // Shows the steps left, total minus running, next to the reward.
                            mtvReward.setText(String.valueOf(taskMainBean.getSubTaskNum() - taskMainBean.getRunningStep()));
                            mtvReward2.setText(taskMainBean.getReward());
                            // The beginner withdraw guide runs only while the SPUtils flag is set;
                            // showGuide clears it.
                            if (newerVIPGuide) {
                                showGuide();
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else if (taskMainBean.getBehaviorType() == 2) {
                    LiveNotification.notifyText(taskMainBean.getToDayRewardAmount(), taskMainBean.getAvailableAmount(), false);

                    // Behavior type 2 shows the slow-finish panel when the ECPM limit is on;
                    // otherwise apps not recommended go through isaccpetTask, and recommended ones
                    // show today's reward with the recommend button.
                    if (taskMainBean.getIsEcpmTaskLimit() == 1) {
                        llData.setVisibility(View.GONE);
                        llSlowFinish.setVisibility(View.VISIBLE);
                        llRiskBrushControl.setVisibility(View.GONE);
                        llTodayFinish.setVisibility(View.GONE);
                        llTodayFinishLimit.setVisibility(View.GONE);
                        rlActivateOpen.setVisibility(View.GONE);
                        llSdOpenTask.setVisibility(View.GONE);
                        rlGuideApp.setVisibility(View.GONE);
                        llTodayReward.setVisibility(View.GONE);
                        llOpenTask.setVisibility(View.GONE);
                    } else {
                        llData.setVisibility(View.GONE);
                        rlActivateOpen.setVisibility(View.GONE);
                        llSdOpenTask.setVisibility(View.GONE);
                        llRiskBrushControl.setVisibility(View.GONE);
                        rlGuideApp.setVisibility(View.GONE);
                        llOpenTask.setVisibility(View.GONE);
                        llSlowFinish.setVisibility(View.GONE);
                        llTodayReward.setVisibility(View.GONE);
                        if (taskMainBean.getIsRecApp() == 0) {
                            isaccpetTask();
                        } else {
                            llTodayFinishLimit.setVisibility(View.GONE);
                            llTodayFinish.setVisibility(View.GONE);
                            llTodayReward.setVisibility(View.VISIBLE);
                            rav.setBtnVisibility(true);
                            mtvTodayRewardTodayAmount.setContentText(taskMainBean.getToDayRewardAmount());
                        }
                    }
                } else if (taskMainBean.getBehaviorType() == 3) {
                    // Behavior type 3 always shows the slow-finish panel.
                    LiveNotification.notifyText(taskMainBean.getToDayRewardAmount(), taskMainBean.getAvailableAmount(), false);
                    llData.setVisibility(View.GONE);
                    llSlowFinish.setVisibility(View.VISIBLE);
                    llRiskBrushControl.setVisibility(View.GONE);
                    rlActivateOpen.setVisibility(View.GONE);
                    llSdOpenTask.setVisibility(View.GONE);
                    rlGuideApp.setVisibility(View.GONE);
                    llTodayReward.setVisibility(View.GONE);
                    llOpenTask.setVisibility(View.GONE);
                    llTodayFinish.setVisibility(View.GONE);
                    llTodayFinishLimit.setVisibility(View.GONE);
                } else if (taskMainBean.getBehaviorType() == 5) {
                    LiveNotification.notifyText(taskMainBean.getToDayRewardAmount(), taskMainBean.getAvailableAmount(), false);
                    llData.setVisibility(View.GONE);
                    llSlowFinish.setVisibility(View.GONE);
                    llRiskBrushControl.setVisibility(View.GONE);
                    llTodayReward.setVisibility(View.GONE);
                    llOpenTaskBelow.setVisibility(View.GONE);
                    llReopenTaskBelow.setVisibility(View.GONE);
                    rlActivateOpen.setVisibility(View.GONE);
                    llSdOpenTask.setVisibility(View.GONE);
                    llTodayFinish.setVisibility(View.GONE);
                    llTodayFinishLimit.setVisibility(View.GONE);
                    // Behavior type 5 with the give-up flag shows the open-task panel with the
                    // reopen row and its reward; without the flag it shows the guide-app panel.
                    if (taskMainBean.getIsShowGiveUp() == 1) {
                        llOpenTask.setVisibility(View.VISIBLE);
                        mtvTodayReward.setVisibility(View.GONE);
                        llReopenTaskBelow.setVisibility(View.VISIBLE);
                        rlGuideApp.setVisibility(View.GONE);
                        mtvReopenTaskTitle.setContentText(taskMainBean.getGiveUpOpenReward());
                        setAppInfo(taskMainBean);
                    } else {
                        rlGuideApp.setVisibility(View.VISIBLE);
                        llOpenTask.setVisibility(View.GONE);
                        GlideUtils.with(getContext(), taskMainBean.getIconPath(), ivGuideIcon, ScreenUtils.dp2px(_mActivity, 15));
                        tvGuideAppName.setText(taskMainBean.getAppName());
                        mtvGuideAppReward.setContentText(taskMainBean.getReward());
                        // The button reads "打开" when the package is installed and "去赚钱" otherwise,
                        // matching what its click handler does.
                        if (ActivityUtils.isAppInstalled(taskMainBean.getAppPackageName(), getContext())) {
                            tvGuideAppDownload.setText("打开");
                        } else {
                            tvGuideAppDownload.setText("去赚钱");
                        }
                    }
                } else if (taskMainBean.getBehaviorType() == 6) {
                    // Behavior type 6 shows the open-task panel with the base-price row below and
                    // no today amount.
                    LiveNotification.notifyText(taskMainBean.getToDayRewardAmount(), taskMainBean.getAvailableAmount(), false);
                    llData.setVisibility(View.GONE);
                    llSlowFinish.setVisibility(View.GONE);
                    llRiskBrushControl.setVisibility(View.GONE);
                    rlGuideApp.setVisibility(View.GONE);
                    llTodayReward.setVisibility(View.GONE);
                    llOpenTask.setVisibility(View.VISIBLE);
                    mtvTodayReward.setVisibility(View.GONE);
                    llOpenTaskBelow.setVisibility(View.VISIBLE);
                    llReopenTaskBelow.setVisibility(View.GONE);
                    rlActivateOpen.setVisibility(View.GONE);
                    llSdOpenTask.setVisibility(View.GONE);
                    llTodayFinish.setVisibility(View.GONE);
                    llTodayFinishLimit.setVisibility(View.GONE);
                    setAppInfo(taskMainBean);
                    mtvOpenTaskContentBelow.setContentText(taskMainBean.getBasePrice());
                } else if (taskMainBean.getBehaviorType() == 7) {
                    // Behavior type 7 shows the open-task panel with today's reward and neither
                    // lower row.
                    LiveNotification.notifyText(taskMainBean.getToDayRewardAmount(), taskMainBean.getAvailableAmount(), false);
                    llData.setVisibility(View.GONE);
                    llSlowFinish.setVisibility(View.GONE);
                    llRiskBrushControl.setVisibility(View.GONE);
                    rlGuideApp.setVisibility(View.GONE);
                    llTodayReward.setVisibility(View.GONE);
                    llOpenTask.setVisibility(View.VISIBLE);
                    mtvTodayReward.setVisibility(View.VISIBLE);
                    mtvTodayReward.setContentText(taskMainBean.getToDayRewardAmount());
                    llOpenTaskBelow.setVisibility(View.GONE);
                    llReopenTaskBelow.setVisibility(View.GONE);
                    rlActivateOpen.setVisibility(View.GONE);
                    llSdOpenTask.setVisibility(View.GONE);
                    llTodayFinish.setVisibility(View.GONE);
                    llTodayFinishLimit.setVisibility(View.GONE);
                    setAppInfo(taskMainBean);
                } else if (taskMainBean.getBehaviorType() == 8) {
                    // Behavior type 8 shows only the first-open panel with the base price.
                    LiveNotification.notifyText(taskMainBean.getToDayRewardAmount(), taskMainBean.getAvailableAmount(), false);
                    llData.setVisibility(View.GONE);
                    llSlowFinish.setVisibility(View.GONE);
                    llRiskBrushControl.setVisibility(View.GONE);
                    rlGuideApp.setVisibility(View.GONE);
                    llTodayReward.setVisibility(View.GONE);
                    llOpenTask.setVisibility(View.GONE);
                    rlActivateOpen.setVisibility(View.VISIBLE);
                    llSdOpenTask.setVisibility(View.GONE);
                    llTodayFinish.setVisibility(View.GONE);
                    llTodayFinishLimit.setVisibility(View.GONE);
                    mtvActivateOpen.setContentText(taskMainBean.getBasePrice());
                }
            }
            // The return-user dialog is checked after every drawn result, but it shows at most
            // once.
            showRegressDialog();
        }
    }

    /**
     * With the providers limit the limit panel shows, otherwise the finish panel; it reads the
     * stored bean, so it must run after onTaskListResult has set it.
     */
    private void isaccpetTask() {
        if (taskMainBean.getIsProvidersLimit() == 1) {
            llTodayFinishLimit.setVisibility(View.VISIBLE);
            llTodayFinish.setVisibility(View.GONE);
        } else {
            llTodayFinishLimit.setVisibility(View.GONE);
            llTodayFinish.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the open-task panel shared by behavior types 5, 6 and 7; the button text follows
     * whether the package is installed.
     */
    private void setAppInfo(TaskMainBean taskMainBean) {
        GlideUtils.with(getContext(), taskMainBean.getIconPath(), ivOpenTaskLogo, ScreenUtils.dp2px(_mActivity, 15));
        tvOpenTaskName.setText(taskMainBean.getAppName());
        mtvOpenTaskReward.setContentText(taskMainBean.getReward());
        if (ActivityUtils.isAppInstalled(taskMainBean.getAppPackageName(), getContext())) {
            tvOpenTaskDownload.setText("打开");
        } else {
            tvOpenTaskDownload.setText("去赚钱");
        }
    }

    @Override
    public void onTaskListResultFail(String message, boolean autoClick) {
        swiper.setRefreshing(false);
        hideLoading(null);
        ToastUtils.toast(message);
    }

    @Override
    public void OnSchoolTab(JwSchoolTabBean jwSchoolTabBean) {
        if (jwSchoolTabBean != null && jwSchoolTabBean.getData() != null && jwSchoolTabBean.getData().size() > 0) {
            ivSchool.setVisibility(View.VISIBLE);
        } else {
            ivSchool.setVisibility(View.GONE);
        }
    }

    @Override
    public void OnSchoolTabFail(String message) {
        ivSchool.setVisibility(View.GONE);
    }

    @Override
    public void onSupportVisible(boolean isBackground) {
        super.onSupportVisible(isBackground);
        if (!isBackground) {
            getData(false, false, false);
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        //隐藏加群悬浮窗
        EventBusHelper.getInstance().post("Hide_JoinGroup_float");
        if (this.taskMainAdapter != null) this.taskMainAdapter.dismissPopup();

    }

    @Override
    public void initData() {
        showLoading(null);
        getData(true, false, false);
    }

    /**
     * Cleared after the guide dialog is first offered, so it shows once per instance.
     */
    public boolean isStartGuide = true;
    /**
     * Set when the new-task dialog is queued and cleared on reward success, limiting it to one per
     * reward.
     */
    public boolean isShowNewTaskDialog = false;

    /**
     * Sends up to four requests: member info, task buttons with the two ad flags and zeros,
     * withdrawal config only when isUpdateInfo is true, and the school tab on every call.
     */
    private void getData(boolean isUpdateInfo, boolean isNeedAdr, boolean isGetAdList) {
        presenter.fetchMineInfo(isUpdateInfo);
        presenter.loadTaskButtons(isNeedAdr, isGetAdList, 0, 0);
        if (isUpdateInfo) {
            presenter.fetchWithdrawalConfig();
        }
        presenter.fetchSchoolTab();
    }

    /**
     * Index of the first status-1 step, stored before each ad and passed to the progress request
     * when the ad closes.
     */
    private int currentClickPosition;

    /**
     * Resets the close guard before each ad so its close triggers one progress fetch; the ad
     * location comes from the shared config.
     */
    private void showRewardAd() {
        isClosedAd = false;
        AdManager.getInstance().showAdWithFallback(_mActivity,
                ContentConfig.mBaseFinalBean.getHzAdLocation().getTask2ad(),
                "task", new AdManager.AdResultListener() {
                    @Override
                    public void onAdLoaded(WzAdInfo info) {
                    }

                    @Override
                    public void onShown() {
                    }

                    @Override
                    public void onClosed() {
                        onAdClose();
                    }

                    @Override
                    public void onFailed(int errorCode) {
                        // On code 5 the stat is logged and the ad is started again for the first
                        // status-1 step; each further code-5 failure repeats this.
                        if (errorCode == 5) {
                            //广告触发失败
                            DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.pop_ads_fail.key, DelayPutStatHelper.DelayPutStatMnum.pop_ads_fail.loc, true);
                            if (taskList != null && taskList.size() > 0) {
                                for (int i = 0; i < taskList.size(); i++) {
                                    if (taskList.get(i).getBtnStatus() == 1) {
                                        currentClickPosition = i;
                                        showRewardAd();
                                        break;
                                    }
                                }
                            }
                        } else if (errorCode == 1) {
                            CommonDialog commonDialog = new CommonDialog(_mActivity, "观看失败", "广告播放失败，请重新再试", "如有疑问，请联系", R.drawable.ic_identity_fail);
                            DialogQueueManager.INSTANCE.addTask(_mActivity, commonDialog);
                        }
                    }
                });


    }

    /**
     * Queues the task description dialog; its confirm starts the ad for the first status-1 step,
     * and if no step has status 1 nothing is shown.
     */
    private void watchAdDialog() {
        TaskDescriptionDialog watchDialog = new TaskDescriptionDialog(_mActivity, "观看完广告后，即可完成任务！", "看广告", R.drawable.ic_task);
        DialogQueueManager.INSTANCE.addTask(_mActivity, watchDialog);
        watchDialog.setCallback(new TaskDescriptionDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.pop_to_ads_click.key, DelayPutStatHelper.DelayPutStatMnum.pop_to_ads_click.loc, true);
                watchDialog.dismiss();
                if (taskList != null && taskList.size() > 0) {
                    for (int i = 0; i < taskList.size(); i++) {
                        if (taskList.get(i).getBtnStatus() == 1) {
                            currentClickPosition = i;
                            showRewardAd();
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Offers the login dialog at most once a day, and only when the config enables it and the user
     * is not logged in; every other path goes straight to afterShowRewardDialog.
     */
    public void showLoginVipDialog() {
        if (!TodaySpUtils.getBoolean("is_login_vip_showed", false)) {
            //展示登录弹窗
            NewDynamicConfig newDynamicConfig = ConfigManager3.getInstance().getConfig();
            if (newDynamicConfig != null && newDynamicConfig.getAppIn() != null) {
                if (newDynamicConfig.getAppIn().getIsgetrewardedopen() == 1) {
                    if (!LoginApi.getInstance().isLogin()) {
                        loginVipDialog = new LoginVipDialog(_mActivity, new CommonOneBtnDialog.ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                QuickManager.INSTANCE.startWithAndroid(getActivity(), "OPERATE_BIND_PHONE", "", new QuickManager.QuickActionListener() {
                                    @Override
                                    public void onSuccess(String s) {
                                        // In the dialog path the chain goes on only after binding
                                        // succeeds; if the user does not bind, no reload is
                                        // started from here.
                                        loginVipDialog.dismiss();
                                        afterShowRewardDialog();
                                    }
                                    @Override
                                    public void onVideoPlayComplete() {

                                    }
                                    @Override
                                    public void onFail(String errorCode, String errText) {
                                        ToastUtils.toast(errText);
                                    }
                                    @Override
                                    public void onReward2(boolean b) {

                                    }
                                    @Override
                                    public void onAdInfo(WzAdInfo wzAdInfo) {

                                    }
                                });
                            }
                        });
                        DialogQueueManager.INSTANCE.addTask(_mActivity, loginVipDialog);
                        // Marked as shown when queued, so a dismissed dialog still counts for the
                        // day.
                        TodaySpUtils.putBoolean("is_login_vip_showed", true);
                    } else {
                        afterShowRewardDialog();
                    }
                } else {
                    afterShowRewardDialog();
                }
            } else {
                afterShowRewardDialog();
            }
        } else {
            afterShowRewardDialog();
        }
    }

    /**
     * Last link of the reward chain: a return reward shows its dialog with the amount formatted to
     * two decimals and reloads on close, a new achievement shows its dialog, otherwise it reloads
     * at once.
     */
    private void afterShowRewardDialog() {
        if (rewardedBean != null) {
            if (rewardedBean.getIsReturnRewardPop() == 1) {
                final BaseDialog dialog = new RegressGetRewardDialog(_mActivity, PriceFormatter.formatTwoDecimals(rewardedBean.getReturnUserReward())
                        , "恭喜，您获得回归奖励", R.drawable.ic_regress_get_reward_bg);
                DialogQueueManager.INSTANCE.addTask(_mActivity, dialog);
                dialog.addOnDialogListener(new BaseDialog.OnDialogListener() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {
                        getData(true, true, true);
                    }

                    @Override
                    public void onResume() {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
            } else {
                //判断是否完成了新的成就
                if (rewardedBean.getIsAchievement() == 1) {
                    //完成了新的成就
                    showAchievementDialog();
                } else {
                    getData(true, true, true);
                }
            }
        } else {
            getData(true, true, true);
        }
    }

    /**
     * Either way out of the achievement dialog posts "update_app_list"; closing reloads the task
     * list, and confirming clears isStepFinish, drops the queued dialogs and opens the achievement
     * page.
     */
    private void showAchievementDialog() {
        DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.achievement_in_home_page.key,
                DelayPutStatHelper.DelayPutStatMnum.achievement_in_home_page.loc, true);
        final CommonOneBtnDialog dialog = new CommonOneBtnDialog(_mActivity, "完成新的成就", "恭喜，您完成了新的成就任务，\n请前往成就页面领取奖励"
                , 0, "去领奖", R.drawable.ic_achieve_task_dialog);
        dialog.setDismissCallback(new CommonOneBtnDialog.DismissCallback() {
            @Override
            public void onDismiss() {
                EventBusHelper.getInstance().post("update_app_list");
                getData(true, true, true);
            }
        });
        dialog.setConfirmCallback(new CommonOneBtnDialog.ConfirmCallback() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                //通知刷新应用列表
                EventBusHelper.getInstance().post("update_app_list");
                SPUtils.putBoolean("isStepFinish", false);
                DialogQueueManager.INSTANCE.removeTask(_mActivity);
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "ACHIEVE_TASK");
            }
        });
        DialogQueueManager.INSTANCE.addTask(_mActivity, dialog);
    }

    @Override
    public void onTaskProcess(TaskProcessBean taskProcess, boolean isVisible) {
        if (taskProcess != null) {
            if (taskProcess.isReward()) {
                try {
                    // Uses the step count from the last list result; if the list is shorter the
                    // exception is printed and the bonus is still fetched.
                    taskList.get(taskMainBean.getSubTaskNum() - 1).setBtnStatus(3);
                    if (taskMainAdapter != null) {
                        taskMainAdapter.replaceAll(taskList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (taskProcess.getIsUpgraded() == 1) {
                    //弹出财神弹窗
                    DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.pop_god_of_wealth.key, DelayPutStatHelper.DelayPutStatMnum.pop_god_of_wealth.loc, true);
                    SplendidUpRewardDialog taskOptimizeDialog = new SplendidUpRewardDialog(_mActivity, "" + taskProcess.getUpgradeAmount(), "" + (taskProcess.getSubTaskNum() - taskProcess.getRunningStep()));
                    DialogQueueManager.INSTANCE.addTask(_mActivity, taskOptimizeDialog);
                }
                presenter.fetchBonusInfo(taskProcess.getPrepareRewardTaskProcessId());
            } else {
                CustomProgressDialog.disMissYetDialog();
                // A completed step records the time, clears isStepFinish and shows either the
                // splendid dialog or the video prompt, whose mode is 1 when the stored task is
                // upgraded and 0 otherwise.
                if (taskProcess.isCompeteCurrentStepTask()) {
                    // 完成该步的任务
                    SPUtils.putLong("loop_watch_reward_time_taskmain", System.currentTimeMillis());
                    SPUtils.putBoolean("isStepFinish", false);
                    if (taskProcess.getIsUpgraded() == 1) {
                        //弹出财神弹窗
                        DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.pop_god_of_wealth.key, DelayPutStatHelper.DelayPutStatMnum.pop_god_of_wealth.loc, true);
                        SplendidUpRewardDialog taskOptimizeDialog = new SplendidUpRewardDialog(_mActivity, "" + taskProcess.getUpgradeAmount(), "" + (taskProcess.getSubTaskNum() - taskProcess.getRunningStep()));
                        DialogQueueManager.INSTANCE.addTask(_mActivity, taskOptimizeDialog);
                    } else {
                        ToRewardVideoDialog watchVideoDialog;
                        if (taskMainBean != null && taskMainBean.getIsUpgraded() == 1) {
                            watchVideoDialog = new ToRewardVideoDialog(_mActivity, 1, taskMainBean);
                        } else {
                            watchVideoDialog = new ToRewardVideoDialog(_mActivity, 0, taskMainBean);
                        }
                        DialogQueueManager.INSTANCE.addTask(_mActivity, watchVideoDialog);
                    }
                    // The pending countdown is keyed by the next step from the last list result,
                    // so running step 2 gives "3"; a failed watch keys it by the current step,
                    // "2".
                    TaskCountdownManager.getInstance().addPendingTask(taskMainBean.getRunningStep() + 1 + "");
                    //展示弹窗广告看广告事件
                    DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.pop_ads_succeed.key, DelayPutStatHelper.DelayPutStatMnum.pop_ads_succeed.loc, true);
                } else {
                    SPUtils.putLong("loop_watch_reward_time_taskmain", System.currentTimeMillis());
                    CommonDialog watchFailed = new CommonDialog(_mActivity, "观看失败", "广告播放失败，请重新再试", "如有疑问，请联系", R.drawable.ic_identity_fail);
                    DialogQueueManager.INSTANCE.addTask(_mActivity, watchFailed);
                    //展示弹窗广告没有奖励事件
                    DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.pop_ads_fail.key, DelayPutStatHelper.DelayPutStatMnum.pop_ads_fail.loc, true);
                    TaskCountdownManager.getInstance().addPendingTask(taskMainBean.getRunningStep() + "");
                }
                // Reloads with the ad flag so the steps match the new progress; this is skipped in
                // the reward branch, where the reward chain reloads later.
                getData(false, true, false);
            }
        } else {
            CustomProgressDialog.disMissYetDialog();
        }
    }

    @Override
    public void onTaskProcessFail(String results) {
        CustomProgressDialog.disMissDialog();
        ToastUtils.toast(results);
        rewardFailTimes++;
        if (TextUtils.equals(results, "连接超时") && rewardFailTimes > 3) {
            CommonDialog dialog = new CommonDialog(_mActivity, "领奖失败", "领奖失败，请联系客服", "如有疑问，请联系", R.drawable.ic_identity_fail);
            DialogQueueManager.INSTANCE.addTask(_mActivity, dialog);
        }
    }

    /**
     * Shows the return-user dialog once across launches, since the flag is stored in SPUtils
     * rather than the daily store.
     */
    private void showRegressDialog() {
        if (taskMainBean != null) {
            if (taskMainBean.getIsReturnUserPopUp() == 1 && !SPUtils.getBoolean("isReturnUserPopUp", false)) {
                RegressRewardDialog dialog = new RegressRewardDialog(_mActivity, taskMainBean.getReturnRewardRequire(), taskMainBean.getReturnUserReward());
                DialogQueueManager.INSTANCE.addTask(_mActivity, dialog);
                SPUtils.putBoolean("isReturnUserPopUp", true);
            }
        }
    }

    /**
     * Queues the new-year dialog at most once a day through the daily flag.
     */
    private void showNewYearRewardDialog() {
        if (!TodaySpUtils.getBoolean("is_new_year_reward_showed", false)) {
            NewYearRewardDialog newYearRewardDialog = new NewYearRewardDialog(_mActivity);
            DialogQueueManager.INSTANCE.addTask(_mActivity, newYearRewardDialog);
            TodaySpUtils.putBoolean("is_new_year_reward_showed", true);
        }
    }

    /**
     * Cultivation type 2 opens short video and type 3 the guessing-songs video, each only if its
     * SDK started; any other type, or no bean yet, opens the draw video page, the only case that
     * uses the type argument.
     */
    private void startCultivatePage(String type) {
        //提升收益按钮点击埋点
        DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.boost_earnings_button_click.key, DelayPutStatHelper.DelayPutStatMnum.boost_earnings_button_click.loc, true);
        if (taskMainBean != null && taskMainBean.getCultivationType() == 2) {
            if (DJXSdk.isStartSuccess()) {
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "SHORT_VIDEO");
            } else {
                ToastUtils.toast("网络出现点小问题，请退出后重试");
            }
        } else if (taskMainBean != null && taskMainBean.getCultivationType() == 3){
            if (DPSdk.isStartSuccess()) {
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "DRAW_VIDEO_GUESSING_SONGS");
            } else {
                ToastUtils.toast("网络出现点小问题，请退出后重试");
            }
        } else {
            QuickManager.INSTANCE.startWithAndroid(_mActivity, "DRAW_VIDEO", type);
        }
    }

    /**
     * Waits 100 ms so the withdraw header is laid out, then skips if the fragment is no longer
     * visible.
     */
    private void showGuide() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isSupportVisible()) {
                    return;
                }
                AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.0f);
                alphaAnimation.setDuration(200);

                // 设置定位的偏移x
                int margin_x = (int) getResources().getDimension(R.dimen.dp_69);
                // 设置定位的偏移y
                int margin_y = (int) getResources().getDimension(R.dimen.dp_19);
                int radio = (int) ResUtils.getResources().getDimension(R.dimen.dp_39);
                // 矩形焦点所占宽度
                int rectWidth = (int) ResUtils.getResources().getDimension(R.dimen.dp_138);
                // 矩形焦点所占高度
                int rectHeight = radio;
                // 获取提现view的位置
                int[] location = new int[2];
                // The focus rectangle is placed from the header's screen position plus the dp_69
                // and dp_19 offsets: a header at (20, 300) with those resolving to 69 and 19 px
                // gives a rectangle at (89, 319), dp_138 wide and dp_39 high.
                rlTaskMainTopWithdraw.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];
                // 提示图片width
                int flag_width = (int) ResUtils.getResources().getDimension(R.dimen.dp_244);
                // 提示图片height
                int flag_height = (int) ResUtils.getResources().getDimension(R.dimen.dp_181);
                //构建新手引导高亮视图
                guideCaseView = new GuideCaseView.Builder(_mActivity)
                        .focusRectAtPosition(x + margin_x, y + margin_y, rectWidth, rectHeight, new Callback4() {
                            @Override
                            public void onDone() {
                                // Finishing the guide sets the second-step flag and opens the
                                // withdrawal page.
                                SPUtils.putBoolean("newerGuideSecond", true);
                                QuickManager.INSTANCE.startWithAndroid(_mActivity, "WITHDRAWAL");
                            }
                        })
                        .picture(R.drawable.ic_newer_guide_first, flag_width, flag_height)
                        .pictureGravity(Gravity.START)
                        .pictureOffsetX(
                                (int) ResUtils.getResources().getDimension(R.dimen.dp_110))
                        .pictureOffsetY((int) ResUtils.getResources().getDimension(R.dimen.dp_36))
                        .focusShape(FocusShape.ROUNDED_RECTANGLE)
                        .roundRectRadius(
                                (int) ResUtils.getResources().getDimension(R.dimen.dp_22))
                        .closeOnTouch(false)
                        .disableFocusAnimation()
                        .fitSystemWindows()
                        .build();
                // The guide cannot be closed by touch, so the user must tap the focus area to go
                // on.
                guideCaseView.show();

                //新人vip引导
                SPUtils.putBoolean("newerGuide", false);
                alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        guideCaseView.hide();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        }, 100);
    }
}
