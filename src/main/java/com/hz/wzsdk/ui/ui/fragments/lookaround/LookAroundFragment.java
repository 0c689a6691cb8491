/*
 * Shows a page of recommended apps plus an achievement banner. Initial load, resume,
 * pull-to-refresh, tapping the empty view and an "update_app_list" event each call getData, which
 * asks the presenter for the app list and the achievement task. The LookAroundView callbacks below
 * then update the screen. A successful app result fills two lists: the "high" list goes into the
 * recommend section, cut to a random pair, and the detail list goes into the "more" section. The
 * first recommended item then gets a one-time download guide, counted in SharedPreferences. Each
 * of the four result callbacks hides the shared loading view.
 */
package com.hz.wzsdk.ui.ui.fragments.lookaround;

import android.graphics.Rect;
import android.text.Html;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hz.lib.xui.widget.guidview.GuideCaseView;
import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.data.SPUtils;
import com.hz.lib.xutil.resources.ResUtils;
import com.hz.lib.xutil.tip.ToastUtils;
import com.hz.wzsdk.common.widget.guide.util.ScreenUtils;
import com.hz.wzsdk.common.widget.shapeview.ShapeTextView;
import com.hz.wzsdk.core.bll.putStat.DelayPutStatHelper;
import com.hz.wzsdk.core.bll.quick.QuickManager;
import com.hz.wzsdk.core.entity.MatrixBean;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.ui.R;
import com.hz.wzsdk.ui.entity.achieve.AchieveTaskListBean;
import com.hz.wzsdk.ui.ui.adapter.lookaround.LookAroundAdapter;
import com.lanmelor.ContactServiceManager;
import com.lanmelor.GuideClickCallback;
import com.lanmelor.InjectPresenter;
import com.lanmelor.LookAroundPresenter;
import com.lanmelor.LookAroundView;
import com.lanmelor.TextCallback;

import java.util.Collections;
import java.util.List;

public class LookAroundFragment extends BaseCoreFragment implements LookAroundView {
    /**
     * Page index sent by getData; the shown code only ever sets it to 1.
     */
    private int pageNum = 1; //初始显示第一页
    private int pageSize = 10; //每页加载条数

    private ImageView stvOlineService;//在线客服
    private RecyclerView crvList, crvListRecommend;
    private RelativeLayout rlHasProduct, rlNoProduct, rlAchieve;

    private GuideCaseView guideCaseView;

    private SwipeRefreshLayout swipe;
    private LinearLayout llRecommend, llMore;
    private TextView tvAchieveTitle;
    private ShapeTextView tvAchieveLook;

    private LookAroundAdapter lookAroundAdapter, lookAroundRecAdapter;

    private long lastRefreshTime;
    public boolean isPullRefresh;

    /**
     * True until this fragment instance has shown the download guide; it is checked before
     * scheduling and again inside the delayed task, so a second success callback during the delay
     * cannot show a second guide.
     */
    private boolean isfirst = true;

    /**
     * Must be non-null before getData first runs, because getData calls it without a check.
     */
    @InjectPresenter
    public LookAroundPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_look_around;
    }

    @Override
    public void initView() {
        DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.discover_the_page_show.key, DelayPutStatHelper.DelayPutStatMnum.discover_the_page_show.loc, true);
        stvOlineService = findViewById(R.id.stv_oline_service);
        crvList = findViewById(R.id.crv_list);
        crvListRecommend = findViewById(R.id.crv_list_recommend);
        swipe = findViewById(R.id.swipe);
        rlHasProduct = findViewById(R.id.rl_has_product);
        rlNoProduct = findViewById(R.id.rl_no_product);
        llRecommend = findViewById(R.id.ll_recommend);
        llMore = findViewById(R.id.ll_more);
        // showDowloadGuide depends on the recommend list using a LinearLayoutManager, since it
        // finds the first row through findViewByPosition.
        crvList.setLayoutManager(new LinearLayoutManager(getContext()));
        crvListRecommend.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a dp_10 gap under every row, cast to whole pixels; the recommend list below gets
        // the same spacing.
        crvList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = (int) parent.getResources().getDimension(R.dimen.dp_10);
            }
        });
        crvListRecommend.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = (int) parent.getResources().getDimension(R.dimen.dp_10);
            }
        });
        // Two instances of the same adapter, one per list; each load swaps their contents through
        // replaceAll.
        lookAroundAdapter = new LookAroundAdapter(_mActivity);
        lookAroundRecAdapter = new LookAroundAdapter(_mActivity);
        crvList.setAdapter(lookAroundAdapter);
        crvListRecommend.setAdapter(lookAroundRecAdapter);
        rlAchieve = findViewById(R.id.rl_achieve);
        tvAchieveTitle = findViewById(R.id.tv_achieve_title);
        tvAchieveLook = findViewById(R.id.tv_achieve_look);
    }

    @Override
    public void initData() {
        pageNum = 1;
        showLoading(null);
        getData();
    }

    @Override
    public void initListener() {
        // Pull-to-refresh does not reset pageNum, but no shown code changes it, so page 1 is still
        // requested; the spinner is stopped only by the app list callbacks.
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                showLoading(null);
                getData();
            }
        });
        stvOlineService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops a tap that ClickUtils judges to follow the previous one too quickly.
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                ContactServiceManager.getInstance().openCustomerService();
            }
        });
        // Tapping the empty state retries from the first page with the loading indicator shown.
        rlNoProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading(null);
                pageNum = 1;
                getData();
            }
        });
        tvAchieveLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                DelayPutStatHelper.getInstance().putStat(DelayPutStatHelper.DelayPutStatMnum.achievement_in_discover_page.key, DelayPutStatHelper.DelayPutStatMnum.achievement_in_discover_page.loc, true);
                // Reports the click statistic first, then opens the screen registered under the
                // "ACHIEVE_TASK" key.
                QuickManager.INSTANCE.startWithAndroid(getContext(), "ACHIEVE_TASK");
            }
        });
    }

    @Override
    public void onResume() {
        // Reloads page one on every resume, so returning from another screen refreshes both the
        // list and the banner; unlike initData, it shows no loading indicator.
        super.onResume();
        pageNum = 1;
        getData();
    }

    private void getData() {
        // The two requests go out back to back and each has its own callbacks. Each callback hides
        // the loading view, so whichever result is handled first clears it. The leading 0 is
        // passed through unchanged.
        presenter.loadRecommendApps(0, pageNum, pageSize);
        presenter.loadAchieveTask();
    }

    @Override
    public void onRecAppMatrixSuccess(MatrixBean bean) {
        // Both indicators are cleared before the data is inspected, so they stop even for an empty
        // or null result.
        hideLoading(null);
        swipe.setRefreshing(false);
        if (bean != null) {
            // The page counts as empty only when both lists are null or empty. For example, an
            // empty high list with three detail items shows the product layout with the recommend
            // section hidden and the "more" section visible.
            if ((bean.getHighList() == null || bean.getHighList().size() == 0) && (bean.getDetailList() == null || bean.getDetailList().size() == 0)) {
                rlHasProduct.setVisibility(View.GONE);
                rlNoProduct.setVisibility(View.VISIBLE);
            } else {
                rlNoProduct.setVisibility(View.GONE);
                rlHasProduct.setVisibility(View.VISIBLE);
                if (bean.getHighList() != null && bean.getHighList().size() > 0) {
                    List<MatrixBean.ListBean> list = bean.getHighList();
                    // With more than two high items, the list is shuffled and its first two are
                    // taken. For example, five items yield a random pair on each load. The shuffle
                    // reorders the bean's own list in place, and subList returns a view of it.
                    if (list.size() > 2) {
                        Collections.shuffle(list);
                        list = list.subList(0, 2);
                    }
                    lookAroundRecAdapter.replaceAll(list);
                    // The guide points at the first item of the displayed pair; the enclosing size
                    // check guarantees that item exists.
                    showDowloadGuide(list.get(0));
                    llRecommend.setVisibility(View.VISIBLE);
                } else {
                    llRecommend.setVisibility(View.GONE);
                }
                if (bean.getDetailList() != null && bean.getDetailList().size() > 0) {
                    llMore.setVisibility(View.VISIBLE);
                    lookAroundAdapter.replaceAll(bean.getDetailList());
                } else {
                    llMore.setVisibility(View.GONE);
                }
            }
        } else {
            // A null result is handled exactly like a result with both lists empty.
            rlHasProduct.setVisibility(View.GONE);
            rlNoProduct.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRecAppMatrixFail(String msg) {
        // On failure, the empty view is hidden and the message is toasted; the product and
        // no-product layouts keep whatever visibility they had.
        hideLoading(null);
        swipe.setRefreshing(false);
        hideEmptyView();
        ToastUtils.toast(msg);
    }

    // Shows the download guide on the first recommended item, at most three times
    private void showDowloadGuide(MatrixBean.ListBean bean) {
        if (isfirst) {
            // The persisted counter is read here but incremented only after the guide is actually
            // shown, so an attempt that finds no laid-out row does not count.
            if (SPUtils.getInt("openAppTime", 0) < 3) {
                // The 100 ms delay lets the recommend list lay out after replaceAll so that
                // findViewByPosition(0) can return the first row. If it is still null, nothing is
                // shown and isfirst stays true, so the next successful load tries again.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The fragment may have become invisible, or the guide may already have
                        // been shown, while the task waited.
                        if (!isSupportVisible() || !isfirst) {
                            return;
                        }
                        Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                        alphaAnimation.setDuration(200);
                        // The dp_40 and dp_80 sizes are passed to focusRectAtPosition together
                        // with the position computed below.
                        int parameter = (int) ResUtils.getResources().getDimension(R.dimen.dp_40);
                        int height = (int) ResUtils.getResources().getDimension(R.dimen.dp_80);
                        RecyclerView.LayoutManager layoutManager = crvListRecommend.getLayoutManager();
                        int y = 0;
                        if (layoutManager instanceof LinearLayoutManager) {
                            int position = 0;
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                            View view = linearLayoutManager.findViewByPosition(position);
                            if (view != null) {
                                int[] location = new int[2];
                                view.getLocationOnScreen(location);
                                // location[1] is the row's top edge on screen in pixels. The focus
                                // sits at the screen width minus dp_66 across, and at that top
                                // plus dp_40 down. For example, with the top at 500 px and dp_40
                                // at 120 px, the focus y is 620. The guide image is placed at the
                                // top plus dp_60.
                                y = location[1];
                                guideCaseView = new GuideCaseView.Builder(_mActivity).focusRectAtPosition(
                                        (int) (ScreenUtils.getScreenWidth(_mActivity) - ResUtils.getResources().getDimension(R.dimen.dp_66)),
                                        y + (int) getResources().getDimension(R.dimen.dp_40),
                                        height,
                                        parameter,
                                        new GuideClickCallback() {
                                            @Override
                                            public void onDone() {
                                                // Tapping the highlighted area opens the product
                                                // detail screen, with "auto" appended to the app id.
                                                QuickManager.INSTANCE.startWithAndroid(getContext(), "PRODUCT_DETAIL", bean.getAppId() + "auto");
                                            }
                                        })
                                        .setGuideImage(R.drawable.ic_lookaround_guide)
                                        .roundRectRadius(5)
                                        .setGuideImageY(y + (int) ResUtils.getResources().getDimension(R.dimen.dp_60))
                                        .closeOnTouch()
                                        .fitSystemWindows()
                                        .setCallback(new TextCallback() {
                                            @Override
                                            public void onSuccess(String data) {

                                            }

                                            @Override
                                            public void onFailure(String error) {

                                            }
                                        })
                                        .build();
                                guideCaseView.show();
                                // Marks the guide as shown and bumps the stored count. For
                                // example, a count of 2 becomes 3, after which the check above
                                // fails on every later visit.
                                isfirst = false;
                                SPUtils.putInt("openAppTime", SPUtils.getInt("openAppTime", 0) + 1);
                            }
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
                    }
                }, 100);
            }
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Removes a guide still on screen before the default back handling runs; the field stays
        // set once a guide has been built.
        if (guideCaseView != null) {
            guideCaseView.hide();
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onEvent(Object event) {
        super.onEvent(event);
        if (event instanceof String) {
            // Only this exact string event triggers a reload, from page one and with the loading
            // indicator shown.
            if ("update_app_list".equals((String) event)) {
                pageNum = 1;
                showLoading(null);
                getData();
            }
        }
    }

    @Override
    public void onAchieveTaskSuccess(AchieveTaskListBean bean) {
        hideLoading(null);
        if (bean != null) {
            // Status 0 hides the banner. Status 1 fills the first title with the earn-again and
            // received amounts, status 2 fills the second with the received amount only, and
            // status 3 uses fixed text. Any other value leaves the banner unchanged. Html.fromHtml
            // renders markup contained in the string resources.
            if (bean.getSceneStatus() == 0) {
                rlAchieve.setVisibility(View.GONE);
            }else if (bean.getSceneStatus() == 1) {
                rlAchieve.setVisibility(View.VISIBLE);
                tvAchieveTitle.setText(Html.fromHtml(String.format(_mActivity.getResources().getString(R.string.hzwz_text_achieve_title1), bean.getEarnAgainAmount(), bean.getReceiveAmount())));
            } else if (bean.getSceneStatus() == 2) {
                rlAchieve.setVisibility(View.VISIBLE);
                tvAchieveTitle.setText(Html.fromHtml(String.format(_mActivity.getResources().getString(R.string.hzwz_text_achieve_title2), bean.getReceiveAmount())));
            } else if (bean.getSceneStatus() == 3) {
                rlAchieve.setVisibility(View.VISIBLE);
                tvAchieveTitle.setText(_mActivity.getResources().getString(R.string.hzwz_text_achieve_title3));
            }
        } else {
            rlAchieve.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAchieveTaskFailed(String error) {
        // A failed achievement request only hides the banner; unlike the app list failure, it
        // shows no toast.
        hideLoading(null);
        rlAchieve.setVisibility(View.GONE);
    }
}
