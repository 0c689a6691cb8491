/*
 * Web-backed novel tab whose page address and bridge name come from an AdDownloadInfo, and which
 * wraps its browser view in a pull-to-refresh container when that data's title is "2".
 * onCreateView decides on the wrapping. A pull-down then goes through reloadPage, which either
 * reloads through the JS bridge or shows the loading state and schedules a TabRefreshTask.
 * showRefreshResult then styles the outcome tip. onTabResume, onTabPause and onTabSelected share
 * the resumed, needRefresh and lastSelectedTime fields, so that selecting the tab after a long gap
 * refreshes it automatically and the state view appears on resume.
 */
package com.baidu.searchbox.discovery.novel.tab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.searchbox.discovery.novel.NovelHomeActivity;
import com.baidu.searchbox.discovery.novel.tab.fragment.NovelWebTabPullToRefreshView;
import com.baidu.searchbox.novel.common.ui.bdview.pullrefresh.HeaderRefreshIndicator;
import com.baidu.searchbox.novel.common.ui.bdview.pullrefresh.PullToRefreshBase;
import com.baidu.searchbox.noveladapter.browser.NovelLightBrowserView;
import com.baidu.searchbox.noveladapter.browser.NovelLightBrowserWebViewWarpper;
import com.example.novelaarmerge.R;
import com.lanmelor.AdDownloadInfo;
import com.lanmelor.DimenResolver;
import com.lanmelor.NovelShelfUtils;
import com.lanmelor.NovelUtility;
import com.lanmelor.NovelUtils3;
import com.lanmelor.NovelUtils4;
import com.lanmelor.PullRefreshController;
import com.lanmelor.ReaderHelper2;
import com.lanmelor.ScrollToTopTask;
import com.lanmelor.StatsReporter2;
import com.lanmelor.TabRefreshTask;
import com.lanmelor.UpdateTabTask;

import app.novel.sdk.ui.widget.toast.ToastHelper;

public class NovelCommonWebTab extends NovelWebTab {
    public Context tabContext;
    public NovelWebTabPullToRefreshView pullRefreshView;
    /**
     * Time in milliseconds of the last selection of a pull-refresh tab; 0 means it has not been
     * selected yet, so the first selection only records the time.
     */
    public long lastSelectedTime = 0;
    /**
     * Set by onTabResume while the tab is selected and cleared at the end of every onTabSelected,
     * so it lasts for at most one selection.
     */
    public boolean needRefresh;
    /**
     * Tab configuration: title "2" marks a pull-refresh tab, packageName feeds getUrl and url
     * feeds getBridgeFunctionName; when null, both return null.
     */
    public AdDownloadInfo tabData;
    /**
     * True between onTabResume and onTabPause; onTabSelected only shows the state view while it is
     * set.
     */
    public boolean resumed;

    public NovelCommonWebTab(Context context) {
        super(context);
        this.tabContext = context;
    }

    public NovelCommonWebTab(Context context, AdDownloadInfo tabData) {
        super(context);
        this.tabContext = context;
        this.tabData = tabData;
    }

    @Override
    public String getUrl() {
        String url = null;
        // Returns null when there is no tab data or packageName is empty; otherwise packageName is
        // passed through addStatParams and then resolveHomeUrl.
        if (tabData != null && !TextUtils.isEmpty(tabData.packageName)) {
            url = ReaderHelper2.addStatParams(tabData.packageName);
            url = NovelHomeActivity.resolveHomeUrl(url);
        }
        return url;
    }

    @Override
    public String getBridgeFunctionName() {
        String bridgeName = null;
        if (tabData != null && !TextUtils.isEmpty(tabData.url)) {
            bridgeName = tabData.url;
            // The same value is passed as both the first and the third argument; a null result
            // makes reloadPage fall back to a full page refresh.
            bridgeName = NovelUtility.buildUrl(bridgeName, "", bridgeName);
        }
        return bridgeName;
    }

    @Override
    public void onTabSelected() {
        super.onTabSelected();
        // Local flag for the half-hour check; it shadows the field of the same name, which is only
        // read further down.
        boolean needRefresh = false;
        if (isPullRefreshTab()) {
            long now = System.currentTimeMillis();
            long lastTime = lastSelectedTime;
            if (lastTime == 0) {
                lastSelectedTime = now;
            } else {
                lastSelectedTime = now;
                // Example: selected at t and again at t plus 31 minutes gives 1,860,000 ms, which
                // is more than 1,800,000 ms, so the tab refreshes; exactly 30 minutes does not.
                if (now - lastTime > 30 * 60 * 1000) {
                    // 当本地时间和上次选中时间的时间大于半小时, 自动刷新
                    needRefresh = true;
                }
            }
        }

        if (needRefresh) {
            // Only pull-refresh tabs can reach this point, so pullRefreshView has normally been
            // created by wrapWithPullRefresh, though it is still null-checked.
            NovelShelfUtils.postMainOrDelayed(new ScrollToTopTask(this), 100);
            if (pullRefreshView != null) {
                pullRefreshView.refreshWithDelay(true, 0);
            }
        }

        if (resumed) {
            boolean isPullRefresh = false;
            isPullRefresh = tabData != null ? "2".equals(tabData.title) : false;
            // A pull-refresh tab always shows the state view here; other tabs skip it once after a
            // resume that happened while selected, because onTabResume has already shown it.
            if (isPullRefresh || !this.needRefresh) {
                showStateView();
            }
        }
        this.needRefresh = false;
    }

    @Override
    public void onTabUnSelected() {
        super.onTabUnSelected();
    }

    @Override
    public void onNightModeChanged(boolean isNightMode) {
        if (NovelTab.DEBUG)
            Log.d("NovelTab", NovelCommonWebTab.class.getSimpleName() + " onNightModeChanged ");
        if(mWebViewWarpper != null && mWebViewWarpper.getThemeController() != null) {
            if(isNightMode) {
                mWebViewWarpper.getThemeController().setColor(0xFF191919);
            } else {
                mWebViewWarpper.getThemeController().setColor(Color.WHITE);
            }
        }
        if (pullRefreshView != null) {
            pullRefreshView.setHeaderBackgroundColor(R.color.novel_color_ffffff);
            pullRefreshView.setBackgroundColor(NovelUtils4.getColorById(R.color.novel_color_ffffff));
        }
    }

    /**
     * Returns false when tabData is null; this decides both whether the view is wrapped in
     * onCreateView and whether the half-hour refresh applies.
     */
    public boolean isPullRefreshTab() {
        return tabData != null ? "2".equals(tabData.title) : false;
    }

    @Override
    public void onTabPause() {
        super.onTabPause();
        resumed = false;
    }

    public void onUpdateTab(String typePlugin) {
        NovelShelfUtils.postTask(new UpdateTabTask(
                NovelCommonWebTab.this));
    }

    public final void showRefreshResult(boolean success) {
        // Reads from tabContext without a null check, so the tab must have been built with a
        // non-null context.
        String resultTip = tabContext.getResources().getString(R.string.novel_recommend_refresh_tip);
        if (pullRefreshView != null) {
            pullRefreshView.setRefreshResult(success, resultTip);

            FrameLayout headerLayout = pullRefreshView.getHeaderLoadingLayout();
            if (headerLayout != null) {
                // The header tip is found by its id and restyled after each result, replacing its
                // background, text colour and result icon.
                HeaderRefreshIndicator over = (HeaderRefreshIndicator) headerLayout
                        .findViewById(R.id.refresh_over_tip);

                if (over != null && this.getContext() != null) {
                    // 背景色
                    Drawable bgDrawable = this.getContext().getResources()
                            .getDrawable(R.drawable.novel_feed_refresh_indicator_bg);
                    over.setBackground(bgDrawable);
                    // 字体颜色
                    over.setTextColor(NovelUtils4.getColorById(R.color.feed_header_refresh_result_text_color));
                    // 设置result图标
                    Drawable rightDrawable = this.getContext().getResources()
                            .getDrawable(R.drawable.feed_header_refresh_result);
                    over.setResultDrawable(rightDrawable,
                            0,
                            DimenResolver.dpToPx(11.0f),
                            DimenResolver.dpToPx(11.0f));
                }
            }
        }
    }

    public static void reloadPage(final NovelCommonWebTab page) {
        // A bridge with a non-empty bridge name reloads in place; otherwise the browser shows its
        // loading state and TabRefreshTask is scheduled.
        if (page.mNovelJsBridge != null && !TextUtils.isEmpty(page.getBridgeFunctionName())) {
            page.loadUrlDelayed(page.getBridgeFunctionName(), "");
        } else {
            // 重新加载网页
            if (page.mBrowserView != null) {
                page.mBrowserView.showState(NovelLightBrowserView.STATE_LOADING);
            }
            StatsReporter2.executeTask(new TabRefreshTask(page), "RefreshWebPage", 1, 500);
        }
    }

    /**
     * Static accessors give code outside the instance access to the refresh view, the result tip
     * and the context.
     */
    public static NovelWebTabPullToRefreshView getPullRefreshView(NovelCommonWebTab tab) {
        return tab.pullRefreshView;
    }

    public static void notifyRefreshResult(NovelCommonWebTab tab, boolean success) {
        tab.showRefreshResult(success);
    }

    public static Context getTabContext(NovelCommonWebTab tab) {
        return tab.tabContext;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (isPullRefreshTab()) {
            return wrapWithPullRefresh(contentView);
        } else {
            // Tabs without pull-to-refresh return the browser view unchanged.
            NovelShelfUtils.postOnLayout(contentView);
            return contentView;
        }
    }

    public final NovelWebTabPullToRefreshView wrapWithPullRefresh(final View contentView) {
        // Assigned to the field before the listener and controller are set, because both reach the
        // view through this tab.
        pullRefreshView = new NovelWebTabPullToRefreshView(tabContext);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        pullRefreshView.setLayoutParams(params);
        // Only pull-down is enabled; the pull-up callback below is empty.
        pullRefreshView.setPullLoadEnabled(false);
        pullRefreshView.setPullRefreshEnabled(true);
        // 设置刷新背景
        pullRefreshView.setHeaderBackgroundResource(R.color.novel_color_ffffff);
        pullRefreshView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<FrameLayout>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<FrameLayout> refreshView) {
                // 下拉刷新事件, 改变tip信息
                if (!NovelUtils3.isNetworkAvailable()) {
                    // 无网络状态
                    ToastHelper.makeText(tabContext, R.string.novel_common_net_error).show(false);
                    // Without a network no reload starts, so the failed result tip is shown at
                    // once.
                    showRefreshResult(false);
                } else {
                    // 有网络状态
                    reloadPage(NovelCommonWebTab.this);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<FrameLayout> refreshView) {}
        });
        // Assumes super.onCreateView returned a NovelLightBrowserView; any other view would throw
        // here.
        final NovelLightBrowserView bdw = (NovelLightBrowserView) contentView;
        final NovelLightBrowserWebViewWarpper bdww = bdw.getLightBrowserWebViewWarpper();
        if (bdww != null) {
            if (pullRefreshView != null) {
                NovelLightBrowserWebViewWarpper webViewWrapper = bdww;
                webViewWrapper.setPullRefreshController(new PullRefreshController(this));
            }
        }
        // The browser view becomes the child of the refreshable area, and the wrapper is returned
        // as the tab's root view.
        pullRefreshView.getRefreshableView().addView(contentView);
        return pullRefreshView;
    }

    @Override
    public void onTabResume() {
        resumed = true;
        // Marks the pending resume for the next onTabSelected and shows the state view right away,
        // but only when the tab is selected.
        if (select) {
            needRefresh = true;
            showStateView();
        }
    }
}
