/*
 * Hosts a pager of three tabs: recommend, male and female. The NovelTab objects in tabs are in the
 * same order as the tab bar entries, so one pager position indexes both. onCreateView builds the
 * host and the tabs, then calls setupTabs, which styles the bar, picks the starting page from the
 * host activity's tab code or the intent's "param" JSON, and selects that page. Lifecycle
 * callbacks are forwarded to the tabs. onPageSelected moves the selected state from currentIndex
 * to the new position and logs the show under the static fromAction, and applyNightMode restyles
 * the bar and notifies the active tabs.
 */
package app.novel.shelf.tab;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.searchbox.discovery.novel.NovelHomeActivity;
import com.baidu.searchbox.discovery.novel.tab.NovelRecommendTab;
import com.baidu.searchbox.discovery.novel.tab.NovelTab;
import com.baidu.searchbox.novel.common.ui.bdview.customs.viewpager.BdPagerTabHost;
import com.example.novelaarmerge.R;
import com.lanmelor.BaseFragment2;
import com.lanmelor.GenderWebTab;
import com.lanmelor.LogUtil;
import com.lanmelor.NovelShelfUtils;
import com.lanmelor.NovelStatsLogger;
import com.lanmelor.NovelTabManager;
import com.lanmelor.NovelTabPagerAdapter;
import com.lanmelor.NovelUtils4;
import com.lanmelor.Tag5;
import com.lanmelor.TabItem;
import com.lanmelor.ThemeUtils2;

import java.util.ArrayList;

import org.json.JSONObject;


/**
 * 小说书架Tab三合一界面
 */

public class NovelTopTabFragment extends BaseFragment2 implements Tag5, BdPagerTabHost.PageListener {

    /**
     * Set true as soon as the tabs are built in onCreateView. onPageSelected rereads the intent's
     * "tab" value only while this is still false.
     */
    public boolean tabsLoaded;

    /**
     * The pager tab host, which is also used as the fragment's root view and is kept across view
     * recreation while tabs is non-null.
     */
    public BdPagerTabHost tabHost;

    /**
     * Tab content objects indexed by pager position. The list is null after onDestroyView, which
     * makes onCreateView rebuild it.
     */
    public ArrayList<NovelTab> tabs;

    /**
     * Index into tabs of the selected tab. It is used to unselect that tab on the next page change
     * and to reselect it on resume.
     */
    public int currentIndex = 0;

    public View rootView;

    //tab被点击数的来源
    public static String fromAction = "novel";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.debug("NovelTopTabWebFragment", "onCreateView");
        // The tab host and its tabs are built when missing, including after onDestroyView released
        // the tabs; otherwise later calls reuse the same root view.
        if (tabHost == null || tabs == null) {
            tabHost = new BdPagerTabHost(getContext(), true, true, true);

            tabs = new ArrayList<>();
            tabs.add(new NovelRecommendTab(getContext()));
            tabs.add(new GenderWebTab(getContext(), NovelHomeActivity.HomeTab.MALE, tabHost));
            tabs.add(new GenderWebTab(getContext(), NovelHomeActivity.HomeTab.FEMALE, tabHost));
            tabsLoaded = true;
            setupTabs();

            applyNightMode(ThemeUtils2.isNightMode());
            rootView = tabHost;
        }
        // On a reused view, the root may still be attached to its old parent, and a view can have
        // only one parent. It is detached here so the container can add it again.
        try {
            ViewGroup p = (ViewGroup) rootView.getParent();
            if (p != null) {
                p.removeView(rootView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        NovelShelfUtils.postOnLayout(rootView);
        NovelTabManager.getInstance().register(this);
        return rootView;

    }


    /**
     * Needs tabHost and tabs already built. The three bar entries are added in the same order as
     * the tabs list, because a TabCategory ordinal is later used as an index into both.
     */
    @SuppressLint("PrivateResource")
    public final void setupTabs() {
        tabHost.setDividerBackground(NovelUtils4.getColorById(R.color.novel_color_e6e6e6));
        //添加三个tab
        TabItem recommendItem = new TabItem();
        recommendItem.text = getResources().getString(R.string.novel_recommend);
        tabHost.addTab(recommendItem);
        TabItem maleItem = new TabItem();
        maleItem.text = getResources().getString(R.string.novel_male);
        tabHost.addTab(maleItem);
        TabItem femaleItem = new TabItem();
        femaleItem.text = getResources().getString(R.string.novel_female);
        tabHost.addTab(femaleItem);

        tabHost.setBoldWhenSelect(true);
        //设置默认的tab
        tabHost.setDefaultIndex(TabCategory.RECOMMEND.ordinal());
        tabHost.setTabBarHeight(getHostContext().getResources().getDimensionPixelOffset(R.dimen.novel_home_tab_height));
        tabHost.setIndicator(NovelUtils4.getColorById(R.color.NC1), 0.16f, getHostContext().getResources().getDimension(R.dimen.novel_dimens_4dp));
        tabHost.setPageIndicatorDrawable(R.drawable.novel_bg_shelf_recom_tab);
        tabHost.setShowIndicator(true);

        //设置选中时颜色
        int[] colors = new int[]{NovelUtils4.getColorById(R.color.NC1), NovelUtils4.getColorById(R.color.GC4)};
        // The selected state maps to NC1 and the empty state set matches every other state and
        // maps to GC4. ColorStateList takes the first match, so the catch-all entry must come
        // last.
        int[][] stats = new int[][]{{android.R.attr.state_selected}, {}};
        ColorStateList colorStateList = new ColorStateList(stats, colors);
        tabHost.setTabTextColor(colorStateList);
        //设置字体大小
        tabHost.setTabTextSize((int) getHostContext().getResources().getDimension(R.dimen.pager_tab_item_textsize));
        //设置背景
        StateListDrawable selector = (StateListDrawable) NovelUtils4.getDrawableById(R.drawable.novel_private_tab_selector_new).mutate();
        // mutate() gives this drawable its own state, so adding the catch-all state does not alter
        // other users of the same resource.
        selector.addState(new int[0], NovelUtils4.getDrawableById(R.color.GC86));
        tabHost.setTabBarBackground(selector);

        //关闭下划线
        tabHost.setShowIndicator(false);

        //更新tab栏
        tabHost.refreshTabs();
        tabHost.invalidate();

        tabHost.setTabChangeListener(this);
        NovelTabPagerAdapter adapter = new NovelTabPagerAdapter(this);

        // Every branch below overwrites this -1 with a pager index: an ordinal of MALE, FEMALE or
        // RECOMMEND, not a 1001-style code.
        int defaultCode = -1;

        Intent intent = getActivity().getIntent();

        Activity hostActivity = getActivity();
        if (hostActivity instanceof NovelHomeActivity) {
            defaultCode = ((NovelHomeActivity) hostActivity).getTabCode();
            // A positive tab code from the host activity takes precedence over the intent. For
            // example, 1002 maps to FEMALE's ordinal, and any other positive value maps to
            // RECOMMEND's ordinal.
            if (defaultCode > 0) {
                defaultCode = toTabCode(defaultCode);
            } else {
                // Any exception while parsing the "param" extra or reading its values falls back
                // to the recommend tab's ordinal.
                try {
                    JSONObject param = new JSONObject(intent.getStringExtra("param"));
                    if (param.has("fromaction")) {
                        // fromAction is static, so this value outlives the fragment and is the one
                        // onPageSelected() reports.
                        fromAction = param.getString("fromaction");
                    }
                    //默认进入特定tab
                    if (param.has("tab")) {
                        defaultCode = toTabCode(param.getInt("tab"));
                    } else {
                        defaultCode = TabCategory.RECOMMEND.ordinal();
                    }
                } catch (Exception e) {
                    Log.d("stat error", e.toString());
                    defaultCode = TabCategory.RECOMMEND.ordinal();
                }
            }
        } else {
            // Other host activities skip the activity tab code and use only the intent, with the
            // same fallbacks.
            try {
                JSONObject param = new JSONObject(intent.getStringExtra("param"));
                if (param.has("fromaction")) {
                    fromAction = param.getString("fromaction");
                }
                //默认进入特定tab
                if (param.has("tab")) {
                    defaultCode = toTabCode(param.getInt("tab"));
                } else {
                    defaultCode = TabCategory.RECOMMEND.ordinal();
                }
            } catch (Exception e) {
                Log.d("stat error", e.toString());
                defaultCode = TabCategory.RECOMMEND.ordinal();
            }
        }
        tabHost.setPagerAdapter(adapter, defaultCode);

        // The active tab starts at defaultCode; afterwards only onPageSelected() changes currentIndex.
        currentIndex = defaultCode;
        // The chosen index selects the tab content directly and is then passed to selectTab, so
        // the content tab and the bar stay on the same position.
        NovelTab activeTab = tabs.get(currentIndex);
        if (activeTab != null) {
            activeTab.onTabSelected();
        }
        tabHost.selectTab(currentIndex);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (tabs != null && tabs.size() > 0) {
            for (int i = 0; i < tabs.size(); i++) {
                NovelTab tab = tabs.get(i);
                // Only active tabs are resumed. Only the one at currentIndex also receives
                // onTabSelected, the same call it gets on selection in onPageSelected().
                if (tab != null && tab.isActive()) {
                    tab.onTabResume();
                    if (i == currentIndex) {
                        tab.onTabSelected();
                    }
                }
            }
        }
        // The current night-mode colors are reapplied on every resume, and then a shelf show event
        // is reported.
        applyNightMode(ThemeUtils2.isNightMode());
        NovelShelfUtils.reportComeFromEvent("all", "show", "shelf", "book_store", null, null, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes this fragment from the shared manager's tabs list when that list is non-empty.
        NovelTabManager tabManager = NovelTabManager.getInstance();
        if (tabManager.tabs != null && tabManager.tabs.size() > 0) {
            tabManager.tabs.remove(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each tab is destroyed and the list is dropped. Because tabs is then null, the next
        // onCreateView builds a new tab host and new tabs instead of reusing the old root view.
        if (tabs != null && tabs.size() > 0) {
            for (NovelTab tab : tabs) {
                if (tab != null) {
                    tab.onDestroy();
                }
            }
            tabs.clear();
        }
        tabs = null;
    }

    //夜间模式
    @SuppressLint("PrivateResource")
    public void applyNightMode(boolean isNightMode) {
        if (tabHost != null) {

            // Night mode uses a single color resource for all tab text, while day mode rebuilds
            // the same selected and unselected color list that setupTabs uses.
            if (isNightMode) {
                tabHost.setTabTextColor(NovelUtils4.getColorById(R.color.novel_tab_item_color_night));
            } else {
                int[] colors = new int[]{NovelUtils4.getColorById(R.color.NC1), NovelUtils4.getColorById(R.color.GC4)};
                int[][] stats = new int[][]{{android.R.attr.state_selected}, {}};
                ColorStateList colorStateList = new ColorStateList(stats, colors);
                tabHost.setTabTextColor(colorStateList);
            }
            StateListDrawable selector = (StateListDrawable) NovelUtils4.getDrawableById(R.drawable.novel_private_tab_selector_new).mutate();
            selector.addState(new int[0], NovelUtils4.getDrawableById(R.color.GC86));
            tabHost.setTabBarBackground(selector);
            tabHost.setTabBarBackgroundColor(NovelUtils4.getColorById(R.color.GC86));
            tabHost.setIndicator(NovelUtils4.getColorById(R.color.NC1), 0.16f, getHostContext().getResources().getDimension(R.dimen.novel_dimens_4dp));
            tabHost.setPageIndicatorDrawable(R.drawable.novel_bg_shelf_recom_tab);
            tabHost.setDividerBackground(NovelUtils4.getColorById(R.color.novel_color_e6e6e6));
            tabHost.refreshTabs();
        }

        if (tabs != null && tabs.size() > 0) {
            for (int i = 0; i < tabs.size(); i++) {
                NovelTab tab = tabs.get(i);
                if (tab != null && tab.isActive()) {
                    tab.onNightModeChanged(isNightMode);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unlike onResume, every non-null tab is paused here, whether it is active or not.
        if (tabs != null && tabs.size() > 0) {
            for (NovelTab tab : tabs) {
                if (tab != null) {
                    tab.onTabPause();
                }
            }
        }
    }

    public static ArrayList getTabs(NovelTopTabFragment fragment) {
        return fragment.tabs;
    }

    // Maps a tab category to its tab code, 0 for the recommend tab and other values
    public static int tabCodeOf(TabCategory category) {
        return category == TabCategory.MALE ? 1001 : category == TabCategory.FEMALE ? 1002 : 0;
    }

    public static BdPagerTabHost getTabHost(NovelTopTabFragment fragment) {
        return fragment.tabHost;
    }

    @Override
    public void onStop() {
        // Tabs are deactivated before super.onStop(), while the other lifecycle callbacks call
        // super first.
        if (tabs != null && tabs.size() > 0) {
            for (NovelTab tab : tabs) {
                if (tab != null) {
                    tab.onDeactivate();
                }
            }
        }

        super.onStop();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Turns a 1001 or 1002 code into a pager index: 1001 becomes MALE.ordinal() and 1002 becomes
     * FEMALE.ordinal(). Anything else, including the base class's 1003 and 1004, becomes
     * RECOMMEND.ordinal().
     */
    public final int toTabCode(int tabCode) {
        TabCategory category;
        switch (tabCode) {
            case 1001:
                category = TabCategory.MALE;
                break;
            case 1002:
                category = TabCategory.FEMALE;
                break;
            default:
                category = TabCategory.RECOMMEND;
                break;
        }
        return category.ordinal();
    }

    @Override
    public void onPageSelected(int position) {
        int statTabCode;
        Intent intent = getActivity().getIntent();
        // The logged code is the position plus 1000, so position 1 logs 1001 and position 2 logs
        // 1002. While tabsLoaded is false, the intent's "tab" value replaces this code.
        statTabCode = position + 1000;
        if (!tabsLoaded) {
            try {
                JSONObject param = new JSONObject(intent.getStringExtra("param"));
                if (param.has("fromaction")) {
                    fromAction = param.getString("fromaction");
                }
                //默认进入特定tab
                if (param.has("tab")) {
                    statTabCode = param.getInt("tab");
                }
            } catch (Exception e) {
                Log.d("stat error", e.toString());
            }
            tabsLoaded = true;
        }
        // 统计tab被点击
        NovelStatsLogger.feedNovelTopPage(fromAction, statTabCode);
        // 统计tab被点击
        NovelStatsLogger.logTabShow(fromAction, statTabCode);
        // A position outside the list still gets logged above, but it changes no selection.
        if (tabs != null && position >= 0 && position < tabs.size()) {
            // The previous tab is unselected before the new one is selected. When position equals
            // currentIndex, the same tab gets onTabUnSelected and then onTabSelected.
            if (currentIndex >= 0) {
                NovelTab prevTab = tabs.get(currentIndex);
                if (prevTab != null) {
                    prevTab.onTabUnSelected();
                }
            }
            NovelTab tab = tabs.get(position);
            if (tab != null) {
                tab.onTabSelected();
            }
            currentIndex = position;
        }
    }
}
