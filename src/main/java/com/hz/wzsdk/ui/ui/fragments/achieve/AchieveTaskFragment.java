/*
 * Shows the achievement-task list and lets the user claim rewards for finished tasks. initView
 * binds the views, starts a countdown label refreshed every minute from DateUtils.endMonthDiff,
 * shows a bottom banner ad and sets up the adapter. initData and pull-to-refresh ask
 * AchieveTaskPresenter to load tasks. The presenter answers through the AchieveTaskCallback
 * methods, which switch between the data and no-data panels and fill the totals and the list.
 * Tapping a task's status view claims its reward when its status is 2, and a successful claim
 * shows a reward dialog whose dismissal reloads the list.
 */
package com.hz.wzsdk.ui.ui.fragments.achieve;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.data.DateUtils;
import com.hz.wzsdk.common.base.RVAdapter;
import com.hz.wzsdk.common.base.dialog.BaseDialog;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.utils.RxTimerUtils;
import com.hz.wzsdk.common.widget.CustomToolBar;
import com.hz.wzsdk.common.widget.MultipleTextView;
import com.hz.wzsdk.core.bll.dialog.DialogQueueManager;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.core.ui.dialog.RewardFailedDialog;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.achieve.AchieveTaskListBean;
import com.hz.wzsdk.ui.entity.achieve.AchieveTaskRewardBean;
import com.hz.wzsdk.ui.ui.adapter.achieve.AchieveTaskAdapter;
import com.hz.wzsdk.ui.ui.dialog.TaskRewardDialog;
import com.lanmelor.AchieveTaskCallback;
import com.lanmelor.AchieveTaskPresenter;
import com.lanmelor.AdManager;
import com.lanmelor.EventBusHelper;
import com.lanmelor.InjectPresenter;

public class AchieveTaskFragment extends BaseCoreFragment implements AchieveTaskCallback {
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView rvAchieveTask;
    private AchieveTaskAdapter achieveTaskAdapter;
    private RelativeLayout rlNoData;
    private CustomToolBar toolBar;
    private TextView tvGoHome;
    private RelativeLayout rlData;
    private LinearLayout llBack;
    private MultipleTextView mtvTotalReward;
    /**
     * Marked for injection; getData and the reward click use it without a null check.
     */
    @InjectPresenter
    public AchieveTaskPresenter mPresenter;
    /**
     * Timer handle from RxTimerUtils.get(); it is cancelled and cleared in onDestroy.
     */
    private RxTimerUtils rxTimerUtils;
    private TextView tvCountDown;
    private MultipleTextView mtvHighestReward;
    private FrameLayout flAdBannerContainer;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_achieve_task;
    }

    @Override
    public void initData() {
        // The loading indicator stays up until onAchieveTaskSuccess or onAchieveTaskFailed hides
        // it.
        showLoading(null);
        getData();
    }

    private void setCountDown() {
        // The label is filled once right away, so it shows a value before the timer's first tick.
        String endDay = DateUtils.endMonthDiff();
        tvCountDown.setText(endDay);
        // 60 * 1000 = 60000 ms, so the remaining-time text is recomputed once per minute.
        rxTimerUtils.interval(60 * 1000, new RxTimerUtils.OnRxTimer() {
            @Override
            public void doNext(long number) {
                String endDay = DateUtils.endMonthDiff();
                tvCountDown.setText(endDay);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        toolBar.setOnBackClickListener(new CustomToolBar.OnBackClickListener() {
            @Override
            public void onClick(ImageView view) {
                // Fast repeated taps are dropped so the fragment is not popped twice.
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                pop();
            }
        });
        tvGoHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "JW_HOME");
            }
        });
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                pop();
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reuses the initial load path; every presenter callback clears
                // the spinner with setRefreshing(false).
                showLoading(null);
                getData();
            }
        });
        // Bound to the adapter created in initView, so initView must have run before initListener.
        achieveTaskAdapter.setOnItemChildClickListener(R.id.tv_achieve_task_status, new RVAdapter.OnItemChildClickListener<AchieveTaskListBean.AchieveTaskBean>() {
            @Override
            public void onItemChildClick(View view, AchieveTaskListBean.AchieveTaskBean data, int pos) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                // Only status 2 triggers a claim; taps on items with any other status are ignored.
                if (data.getStatus() == 2) {
                    mPresenter.receiveReward(data.getTaskAchievementId());
                }
            }
        });
    }

    @Override
    public void initView() {
        // The page-show statistic is sent each time the view is created, before any view is bound.
        DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.invite_achievement_show.key,
                DelayPutStatHelper.DelayPutStatMnum.invite_achievement_show.loc,true);
        rlNoData = findViewById(R.id.rl_no_data);
        toolBar = findViewById(R.id.tool_bar);
        tvGoHome = findViewById(R.id.tv_go_home);
        rlData = findViewById(R.id.rl_data);
        llBack = findViewById(R.id.ll_achieve_back);
        mtvTotalReward = findViewById(R.id.mtv_total_reward);
        tvCountDown = findViewById(R.id.tv_count_down);
        rvAchieveTask = findViewById(R.id.rv_achieve_task);
        flAdBannerContainer = findViewById(R.id.fl_ad_banner_container);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        mtvHighestReward = findViewById(R.id.mtv_highest_reward);
        rxTimerUtils = RxTimerUtils.get();
        // Needs tvCountDown and rxTimerUtils, so it must stay after both are assigned.
        setCountDown();
        AdManager.getInstance().showDefaultBannerAd(_mActivity,flAdBannerContainer, ContentConfig.mBaseFinalBean.getHzAdLocation().getPagebottomad());
        achieveTaskAdapter = new AchieveTaskAdapter(_mActivity);
        rvAchieveTask.setAdapter(achieveTaskAdapter);
        rvAchieveTask.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvAchieveTask.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10dp gap under every item; the dimension is read from resources on each
                // call.
                outRect.bottom = (int) parent.getResources().getDimension(R.dimen.dp_10);
            }
        });

    }

    @Override
    public void onAchieveTaskFailed(String message) {
        // A load failure shows the no-data panel and hides the list, so tasks shown earlier
        // disappear from view.
        swipeRefresh.setRefreshing(false);
        hideLoading(null);
        rlNoData.setVisibility(View.VISIBLE);
        rlData.setVisibility(View.GONE);
    }

    @Override
    public void onAchieveTaskRewardFailed(String message) {
        swipeRefresh.setRefreshing(false);
        // A fixed message (reward claim failed, contact support) is queued through
        // DialogQueueManager rather than shown directly.
        RewardFailedDialog rewardSuccessDialog = new RewardFailedDialog(_mActivity, "领奖失败，请联系客服");
        DialogQueueManager.INSTANCE.addTask(_mActivity, rewardSuccessDialog);
    }

    @Override
    public void onAchieveTaskRewardSuccess(AchieveTaskRewardBean DailyBoxRewardBean) {
        swipeRefresh.setRefreshing(false);
        // A null result, or a receive status other than 1, is treated as a failed claim and shows
        // the same dialog as onAchieveTaskRewardFailed.
        if (DailyBoxRewardBean != null && DailyBoxRewardBean.getReceiveSataus() == 1) {
            BaseDialog rewardSuccessDialog = new TaskRewardDialog(_mActivity, DailyBoxRewardBean.getReceiveReward(), "恭喜获得成就奖励",R.drawable.ic_achieve_task_reward);
            DialogQueueManager.INSTANCE.addTask(_mActivity, rewardSuccessDialog);
            rewardSuccessDialog.addOnDialogListener(new BaseDialog.OnDialogListener() {
                @Override
                public void onShow() {

                }

                @Override
                public void onResume() {

                }

                @Override
                public void onDismiss() {
                    // Reloading after the dialog closes refreshes task statuses and totals once
                    // the user has seen the reward.
                    getData();
                }

                @Override
                public void onCancel() {

                }
            });
        } else {

            RewardFailedDialog rewardSuccessDialog = new RewardFailedDialog(_mActivity, "领奖失败，请联系客服");
            DialogQueueManager.INSTANCE.addTask(_mActivity, rewardSuccessDialog);
        }
    }

    @Override
    public void onAchieveTaskSuccess(AchieveTaskListBean SignInSuccessBean) {
        swipeRefresh.setRefreshing(false);
        hideLoading(null);
        // An empty or missing list counts as no data, even on a successful response.
        if (SignInSuccessBean != null && SignInSuccessBean.getList()!=null && SignInSuccessBean.getList().size()>0) {
            mtvTotalReward.setContentText(SignInSuccessBean.getCurrentTotalReward());
            mtvHighestReward.setContentText(SignInSuccessBean.getHighestAmount());
            rlNoData.setVisibility(View.GONE);
            rlData.setVisibility(View.VISIBLE);
            achieveTaskAdapter.replaceAll(SignInSuccessBean.getList());
        } else {
            rlNoData.setVisibility(View.VISIBLE);
            rlData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is cancelled before the reference is dropped, so its minute ticks stop writing
        // to tvCountDown after destruction.
        if (rxTimerUtils != null) {
            rxTimerUtils.cancel();
            rxTimerUtils = null;
        }
        // Posts this string event on every destroy, whether or not a reward was claimed.
        EventBusHelper.getInstance().post("update_app_list");
    }

    private void getData() {
        mPresenter.loadAchieveTasks();
    }
}
