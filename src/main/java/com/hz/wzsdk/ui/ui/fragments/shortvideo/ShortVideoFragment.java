/*
 * Shows a short-drama browsing screen with three parts: a horizontal row of category tags, a
 * horizontal watch-history strip read from the DJX SDK, and a three-column grid of dramas for the
 * selected tag that loads page by page. Control starts in initData, which asks the presenter for
 * categories. onShortVideoCategoryResult then selects the first tag and requests page 1 of its
 * list. onShortVideoListResult replaces or appends grid items depending on the shared page
 * counter. Tag clicks, pull-to-refresh and load-more all reuse the page, pageSize and selectId
 * fields, so page must be set before each list request. Clicks on grid or history items pass an
 * id-index-total string to QuickManager to open playback.
 */
package com.hz.wzsdk.ui.ui.fragments.shortvideo;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.base.RVAdapter;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.hz.wzsdk.common.utils.RxTimerUtils;
import com.hz.wzsdk.common.widget.krv.CustomRecyclerView;
import com.hz.wzsdk.common.widget.shapeview.ShapeTextView;
import com.hz.wzsdk.core.api.UiApi;
import com.hz.wzsdk.core.bll.dynamic.entity.NewDynamicConfig;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.entity.MineInfo;
import com.hz.wzsdk.core.entity.home.TaskProcessDetailBean;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.core.ui.dialog.CommonOneBtnDialog;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.shortvideo.ShortVideoCategoryBean;
import com.hz.wzsdk.ui.entity.shortvideo.ShortVideoListBean;
import com.hz.wzsdk.ui.entity.task.TaskMainBean;
import com.hz.wzsdk.ui.ui.adapter.shortvideo.ShortVideoAdapter;
import com.hz.wzsdk.ui.ui.adapter.shortvideo.ShortVideoHistoryAdapter;
import com.hz.wzsdk.ui.ui.adapter.shortvideo.ShortVideoTagsAdapter;
import com.lanmelor.ConfigManager3;
import com.lanmelor.EventBusHelper;
import com.lanmelor.InjectPresenter;
import com.lanmelor.ShortVideoPresenter;
import com.lanmelor.UserInfoManager;
import com.lanmelor.VideoTaskListener;

import java.util.List;

public class ShortVideoFragment extends BaseCoreFragment implements VideoTaskListener {

    private static final String TAG = "ShortVideoFragment";
    private String params;

    private RecyclerView rvTagsList;
    private CustomRecyclerView rvVideoList;

    private ImageView ivSearch;
    private LinearLayout llHistory;
    private RecyclerView rvHistoryList;
    private LinearLayout llType;
    private ShortVideoTagsAdapter tagsAdapter;
    private ShortVideoHistoryAdapter historyAdapter;
    private ShortVideoAdapter videoAdapter;
    private ShapeTextView stvStart;

    private CommonOneBtnDialog commonBtnDialog;

    private String selectId;

    private TaskProcessDetailBean taskProcessDetailBean;

    private int taskprogressRandom = 0;

    @InjectPresenter
    public ShortVideoPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_short_video;
    }

    private GridLayoutManager gridLayoutManager;

    /**
     * One page counter serves the category grid. It resets to 1 whenever a tag is chosen or the
     * list is refreshed. History is always requested from its first page.
     */
    private int page = 1;
    /**
     * Used both as the grid page size and as the history request size; with three columns, 27
     * plain items fill nine rows.
     */
    private int pageSize = 27;
    /**
     * Holds the last non-empty history list, so a later empty history response can still show it.
     */
    private List<? extends DJXDrama> djxDramas;

    /**
     * Re-read from DJXSdk.isStartSuccess on every getHistoryData call, not only once at start.
     */
    private boolean isInitSuccess = false;

    /**
     * Cached by getData. Every category or list request is skipped while this is null.
     */
    private MineInfo minInfo;

    @Override
    public void initData() {
        getData();
    }

    /**
     * Without user info no category request is sent, so no list request follows and the grid stays
     * empty.
     */
    private void getData() {
        minInfo = UserInfoManager.getInstance().getMineInfo();
        if (minInfo != null)
            presenter.requestCategories(minInfo.getDevId());
    }

    @Override
    public void initListener() {
        super.initListener();
        ivSearch.setOnClickListener(v -> {
            if (ClickUtils.isFastDoubleClick(v)) {
                return;
            }
            QuickManager.INSTANCE.startWithAndroid(_mActivity, "SHORT_VIDEO_SEARCH");
        });
        tagsAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener<ShortVideoCategoryBean.ListBean>() {
            @Override
            public void onItemClick(View itemView, ShortVideoCategoryBean.ListBean item, int position) {
                // Clears every tag's flag before marking the clicked one, then notifies the whole
                // adapter so the old highlight is redrawn too.
                for (ShortVideoCategoryBean.ListBean inner : tagsAdapter.getData()) {
                    inner.setSelected(false);
                }
                item.setSelected(true);
                rvTagsList.scrollToPosition(position);
                selectId = item.getId() + "";
                tagsAdapter.notifyDataSetChanged();
                if (minInfo != null) {
                    showLoading(null);
                    // Resetting page to 1 makes onShortVideoListResult replace the grid instead of
                    // appending the new tag's items to the old tag's.
                    page = 1;
                    presenter.requestShortVideoList(minInfo.getDevId(), page, pageSize, 0, "category", null, selectId);
                }
            }
        });
        videoAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener<ShortVideoListBean.ListBean>() {
            @Override
            public void onItemClick(View itemView, ShortVideoListBean.ListBean item, int position) {
                if (ClickUtils.isFastDoubleClick(itemView)) {
                    return;
                }
                // The payload is shortplay_id, index and total joined by hyphens; for id 123,
                // episode 4 of 60 it is "123-4-60". The history click below builds the same format
                // from DJXDrama fields.
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "SHORT_VIDEO_PLAY", item.getShortplay_id() + "-" + item.getIndex() + "-" + item.getTotal());
            }
        });

        historyAdapter.setOnItemClickListener(new RVAdapter.OnItemClickListener<DJXDrama>() {
            @Override
            public void onItemClick(View itemView, DJXDrama item, int position) {
                if (ClickUtils.isFastDoubleClick(itemView)) {
                    return;
                }
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "SHORT_VIDEO_PLAY", item.id + "-" + item.index + "-" + item.total);
            }
        });

        rvVideoList.setOnRefreshLoadMoreListener(new CustomRecyclerView.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Page is raised before the request is sent; onShortVideoListFail lowers it again,
                // so after a failed load of page 3 the next load-more asks for page 3 again.
                page++;
                if (minInfo != null)
                    presenter.requestShortVideoList(minInfo.getDevId(), page, pageSize, 0, "category", null, selectId);
            }

            @Override
            public void onRefresh() {
                page = 1;
                if (minInfo != null) {
                    showLoading(null);
                    presenter.requestShortVideoList(minInfo.getDevId(), page, pageSize, 0, "category", null, selectId);
                }
                // A pull-to-refresh also reloads the history strip, not just the grid.
                getHistoryData();
            }
        });

        stvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastDoubleClick(view)) {
                    return;
                }
                QuickManager.INSTANCE.startWithAndroid(_mActivity, "JW_HOME");
                DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.start_task_click_in_value_page.key, DelayPutStatHelper.DelayPutStatMnum.start_task_click_in_value_page.loc, true);
            }
        });
    }

    @Override
    public void initView() {
        params = getSupportArguments().getString("params");
        stvStart = findViewById(R.id.stv_start);
        llHistory = findViewById(R.id.ll_history);
        rvHistoryList = findViewById(R.id.rv_history_list);
        llType = findViewById(R.id.ll_type);
        rvTagsList = findViewById(R.id.rv_tags_list);
        ivSearch = findViewById(R.id.iv_search);
        rvVideoList = findViewById(R.id.rv_video_list);
        rvVideoList.setLoadMoreEnabled(true);
        rvVideoList.setRefreshEnabled(true);

        rvHistoryList.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false));
        historyAdapter = new ShortVideoHistoryAdapter(_mActivity);
        rvHistoryList.setAdapter(historyAdapter);
        rvTagsList.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false));
        tagsAdapter = new ShortVideoTagsAdapter(_mActivity);
        rvTagsList.setAdapter(tagsAdapter);

        videoAdapter = new ShortVideoAdapter(_mActivity);
        videoAdapter.setItemIntervalNum(9);
        videoAdapter.setAdLocation(ContentConfig.mBaseFinalBean.getHzAdLocation().getShortplayinformation());
        rvVideoList.setAdapter(videoAdapter);
        rvVideoList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every cell, including those in the last column, gets a 10dp bottom gap and a 6dp
                // right gap.
                outRect.bottom = (int) parent.getResources().getDimension(R.dimen.dp_10);
                outRect.right = (int) parent.getResources().getDimension(R.dimen.dp_6);
            }
        });
        gridLayoutManager = new GridLayoutManager(_mActivity, 3, RecyclerView.VERTICAL, false);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // An item flagged as having an ad takes all three spans, so it fills a row by
                // itself; for example, six plain items, an ad item and two plain items lay out as
                // two full rows, the ad row, then a row of two.
                if (videoAdapter.getData(i).isHasAd()) {
                    return 3;
                }
                return 1;
            }
        });
        rvVideoList.setLayoutManager(gridLayoutManager);
        page = 1;

        // History is loaded here and again in onSupportVisible, so it can run twice when the page
        // first appears.
        getHistoryData();

        taskCountTimer = RxTimerUtils.get();
        getShortVideoDym();
    }

    private RxTimerUtils taskCountTimer;

    /**
     * Asks the SDK for history page 1 with pageSize items, but only if the SDK reports a
     * successful start; otherwise it shows a toast and leaves the strip unchanged.
     */
    private void getHistoryData() {
        isInitSuccess = DJXSdk.isStartSuccess();
        if (isInitSuccess) {
            DJXSdk.service().getDramaHistory(1, pageSize, new IDJXService.IDJXCallback<List<? extends DJXDrama>>() {
                @Override
                public void onSuccess(List<? extends DJXDrama> data, @Nullable DJXOthers others) {
                    // Fresh non-empty data is shown and cached. An empty or null response falls
                    // back to the cached list. The strip is hidden only when both are empty.
                    if (data != null && !data.isEmpty()) {
                        try {
                            llHistory.setVisibility(View.VISIBLE);
                            // View updates are wrapped so an exception thrown while binding is
                            // printed instead of escaping the SDK callback.
                            historyAdapter.replaceAll(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        djxDramas = data;
                    } else if (djxDramas != null && !djxDramas.isEmpty()) {
                        // No new history: keep showing the last non-empty list
                        try {
                            llHistory.setVisibility(View.VISIBLE);
                            historyAdapter.replaceAll(djxDramas);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        llHistory.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(@NonNull DJXError error) {
                    ToastUtils.toast(error.msg);
                }
            });
        } else {
            ToastUtils.toast("初始化失败,请尝试重新打开");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells listeners to hide the floating view and then removes it through UiApi when this
        // page is destroyed.
        EventBusHelper.getInstance().post("hide_short_video_float");
        UiApi.getInstance().removeShortVideoFloat();
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        if (event instanceof String) {
            // The start-task button is driven by two event-bus strings; any other event leaves it
            // as it is.
            if (TextUtils.equals((String) event, "showStartTaskBtn")) {
                stvStart.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals((String) event, "hideStartTaskBtn")) {
                stvStart.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onShortVideoCategoryResult(ShortVideoCategoryBean data) {
        // With no categories the tag row is hidden and no list request is made, so the grid stays
        // empty.
        if (data == null || data.getList().isEmpty()) {
            llType.setVisibility(View.GONE);
        } else {
            llType.setVisibility(View.VISIBLE);
            tagsAdapter.replaceAll(data.getList());
            // The selected flag is set on the first bean after it has been handed to the adapter;
            // its id becomes selectId for every later list, refresh and load-more request until a
            // tag is clicked.
            data.getList().get(0).setSelected(true);
            selectId = data.getList().get(0).getId() + "";
            if (minInfo != null) {
                showLoading(null);
                page = 1;
                presenter.requestShortVideoList(minInfo.getDevId(), page, pageSize, 0, "category", null, selectId);
            }
        }

    }

    @Override
    public void onShortVideoCategoryFail(String msg) {
        ToastUtils.toast(msg);
    }

    @Override
    public void onShortVideoListResult(ShortVideoListBean result) {
        hideLoading(null);
        // Page 1 comes from a tag change, a refresh or the first load. It ends the refresh and
        // calls loadMoreReLoad to reset any earlier no-more state before the grid contents are
        // replaced.
        if (page == 1) {
            rvVideoList.refreshComplete();
            rvVideoList.loadMoreReLoad();
            videoAdapter.replaceAll(result.getList());
        } else {
            // For later pages, a null or empty result marks the list as having no more items, and
            // page keeps its increased value.
            if (result != null && result.getList().size() != 0) {
                videoAdapter.addAll(result.getList());
                rvVideoList.loadMoreComplete();
            } else
                rvVideoList.hasNoMore();
        }
    }

    @Override
    public void onShortVideoListFail(String msg) {
        hideLoading(null);
        // A failed later page rolls page back by one and ends the load-more spinner. A failed
        // first page only ends the refresh.
        if (page > 1) {
            page--;
            rvVideoList.loadMoreComplete();
        } else {
            rvVideoList.refreshComplete();
        }
        ToastUtils.toast(msg);
    }

    private int poptaskvaluetime;

    /**
     * Reads the countdown length from the dynamic config. It stays 0 if the config, its app-in
     * section or its task-value section is missing.
     */
    private void getShortVideoDym() {
        NewDynamicConfig config = ConfigManager3.getInstance().getConfig();
        if (config != null) {
            if (config.getAppIn() != null && config.getAppIn().getTaskvalue() != null) {
                poptaskvaluetime = config.getAppIn().getTaskvalue().getPoptaskvaluetime();
            }
        }
    }

    @Override
    public void onTaskListResult(TaskMainBean result, int position) {

    }

    @Override
    public void onTaskListResultFail(String msg) {
        ToastUtils.toast(msg);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Stops any running countdown when the page is hidden.
        if (taskCountTimer != null) {
            taskCountTimer.cancel();
        }
    }

    @Override
    public void onSupportVisible(boolean isFirstVisible) {
        super.onSupportVisible(isFirstVisible);
        // The float is shown only if the page is still visible 1.5 seconds later, so a page swiped
        // past quickly does not bring it up.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isSupportVisible()) {
                    EventBusHelper.getInstance().post("show_short_video_float");
                }
            }
        }, 1500);
        getHistoryData();
    }

    /**
     * Starts a countdown only when the configured time is positive; at the end it asks the
     * presenter for the task list with arguments 0 and 2, and the tick callback does nothing.
     */
    private void setTaskCountTimer() {
        if (poptaskvaluetime > 0) {
            taskCountTimer.countdown(poptaskvaluetime, new RxTimerUtils.OnRxCountdown() {
                @Override
                public void doNext(long number) {

                }

                @Override
                public void onComplete() {
                    presenter.requestTaskList(0, 2);
                }
            });
        }
    }
}
