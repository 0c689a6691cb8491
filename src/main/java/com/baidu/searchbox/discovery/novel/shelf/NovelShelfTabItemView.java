/*
 * Renders one tab of a novel shelf tab bar: a title and stacked normal, selected and optional
 * loading icons, where only alpha decides which icon shows. bindTab must run first, because it
 * inflates the layout, stores the NavigationItem and creates the lazy icon providers that nearly
 * every other method dereferences. The item's selected flag is the checked state. setChecked flips
 * it and plays a zero-duration AnimatorSet through switchAnimator, which also forces the end state
 * of whichever set it interrupts. Touch handling separates a tap from a one-second long press, and
 * a theme observer held while attached recolors the title and swaps the icon drawables.
 */
package com.baidu.searchbox.discovery.novel.shelf;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.ui.bdview.customs.view.BadgeView;
import com.baidu.searchbox.novel.common.ui.bdview.tabs.TabItemViewLayout;
import com.example.novelaarmerge.R;
import com.lanmelor.AppEnvironment;
import com.lanmelor.ColorResolver;
import com.lanmelor.LazyProvider;
import com.lanmelor.LazyTabImage;
import com.lanmelor.LoadingIconLoader;
import com.lanmelor.NavigationItem;
import com.lanmelor.NormalIconLoader;
import com.lanmelor.StatisticsTracker;
import com.lanmelor.ThemeListener;
import com.lanmelor.ThemeUtils2;

public class NovelShelfTabItemView extends TabItemViewLayout {
    /**
     * Gates every debug log call in this class.
     */
    public static final boolean DEBUG = AppEnvironment.isDebug;

    /**
     * Bound tab data; its selected field is the only record of checked state, read by color
     * lookups and written by setChecked.
     */
    public NavigationItem homeTabInfo;

    public TextView titleView;
    public TabBadgeState badgeHolder;
    /**
     * Each provider yields the ImageView for one icon; loadingIcon stays null unless bindTab was
     * asked for loading, so callers null-check it.
     */
    public LazyProvider<ImageView> normalIcon;
    public LazyProvider<ImageView> selectedIcon;
    public LazyProvider<ImageView> loadingIcon;
    /**
     * Animator sets are rebuilt on each state change and cleared on theme change; checkedAnimator
     * is built once, lazily.
     */
    public AnimatorSet selectAnimator;
    public AnimatorSet deselectAnimator;
    public AnimatorSet unselectAnimator;
    public AnimatorSet checkedAnimator;
    /**
     * Last animator started, so the next switch can cancel it and fix its end state.
     */
    public Animator currentAnimator;
    public Context context;

    public NovelShelfTabItemView(Context context) {
        this(context, null, 0);
        this.context = context;
    }

    public NovelShelfTabItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public NovelShelfTabItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Cached in pixels for isInsideSlop, so a finger may drift slightly past the edges and
        // still count as a press.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipToPadding(false);
    }

    public Drawable loadDrawable(int resId) {
        return context.getResources().getDrawable(resId);
    }

    /**
     * Inflates the layout only when the title view is missing, so rebinding reuses the existing
     * views. A null item returns after the title lookup, keeping the previous binding and
     * providers. Each call creates fresh icon providers.
     */
    public void bindTab(NavigationItem info, boolean needLoading) {
        if (findViewById(R.id.home_tab_item_textview) == null) {
            LayoutInflater.from(getContext()).inflate(R.layout.novel_home_tab_item_layout_b, this, true);
        }
        this.titleView = (TextView) findViewById(R.id.home_tab_item_textview);
        if (info == null) {
            return;
        }
        this.homeTabInfo = info;
        if (this.titleView != null) {
            this.titleView.setText(this.homeTabInfo.label);
            applyTextColor(this.homeTabInfo, ThemeUtils2.isNightMode());
        }
        normalIcon = new NormalIconLoader(this, info);
        selectedIcon = new LazyTabImage(this, info);
        if (needLoading) {
            loadingIcon = new LoadingIconLoader(this);
        }

        // Only the icon matching the current state is forced opaque here; setChecked and the
        // animators handle later swaps.
        LazyProvider<ImageView> iconGroup = homeTabInfo.selected ? selectedIcon : normalIcon;
        iconGroup.get().setAlpha(1.0f);
    }

    public void rebindTab(NavigationItem info) {
        bindTab(info, false);
    }

    /**
     * Cancelling leaves a set at whatever values it reached, so the interrupted select or unselect
     * state is written directly. Other sets get no such fix-up. The target is cancelled and then
     * started, so it always replays from its first values.
     */
    public void switchAnimator(Animator to) {
        if (currentAnimator != null) {
            currentAnimator.cancel();
            if (currentAnimator == selectAnimator) {
                normalIcon.get().setAlpha(0.0f);
                selectedIcon.get().setAlpha(1.0f);
                selectedIcon.get().setScaleX(1.0f);
                selectedIcon.get().setScaleY(1.0f);
                if (titleView != null) {
                    titleView.setTextColor(getTabCheckedColor());
                }
            } else if (currentAnimator == unselectAnimator) {
                // Safe only because unselectAnimator is built solely when loadingIcon exists.
                loadingIcon.get().setAlpha(0.0f);
                normalIcon.get().setAlpha(1.0f);
                selectedIcon.get().setScaleX(0.9f);
                selectedIcon.get().setScaleY(0.9f);
                if (titleView != null) {
                    titleView.setTextColor(getTabNormalColor());
                }
            }
        }
        if (to != null) {
            to.cancel();
            to.start();
            currentAnimator = to;
        }
    }

    /**
     * An operator color applies only with customStyle and a nonzero resolved value; zero means
     * unset and falls back to resource colors by id.
     */
    public final void applyTextColor(NavigationItem info, boolean isNight) {
        if (titleView == null || info == null) {
            return;
        }
        if (info.customStyle && resolveTextColor(info, isNight) != 0) {
            if (DEBUG) Log.d("BaseTabItemView", "------------------>setTabTextColor: 生效运营文字颜色");
            titleView.setTextColor(resolveTextColor(info, isNight));
        } else {
            titleView.setTextColor(ColorResolver.getColorById(info.selected ? info.selectedTitleColor : info.titleColor));
        }
    }

    /**
     * Four-way pick: night+selected gives selectedTextColor, night+unselected gives iconWidth,
     * day+selected gives textColor, day+unselected gives selectedColor.
     */
    public final int resolveTextColor(NavigationItem info, boolean isNight) {
        if (isNight) {
            return info.selected ? info.selectedTextColor : info.iconWidth;
        } else {
            return info.selected ? info.textColor : info.selectedColor;
        }
    }

    /**
     * The nonzero gate is checked against the current selected flag, but the returned value is
     * always the selected-state field. Returns 0 with no bound item.
     */
    private int getTabCheckedColor() {
        if (homeTabInfo == null) {
            return 0;
        }
        boolean isNight = ThemeUtils2.isNightMode();
        if (homeTabInfo.customStyle && resolveTextColor(homeTabInfo, isNight) != 0) {
            if (DEBUG) Log.d("BaseTabItemView", "------------------>getTabCheckedColor: 获取运营文字选中态颜色");
            return isNight ? homeTabInfo.selectedTextColor : homeTabInfo.textColor;
        }
        return ColorResolver.getColorById(homeTabInfo.selectedTitleColor);
    }

    /**
     * Mirror of getTabCheckedColor for the unselected fields, with the same gate and a 0 fallback.
     */
    private int getTabNormalColor() {
        if (homeTabInfo == null) {
            return 0;
        }
        boolean isNight = ThemeUtils2.isNightMode();
        if (homeTabInfo.customStyle && resolveTextColor(homeTabInfo, isNight) != 0) {
            if (DEBUG) Log.d("BaseTabItemView", "------------------>getTabNormalColor: 获取运营文字正常颜色");
            return isNight ? homeTabInfo.iconWidth : homeTabInfo.selectedColor;
        }
        return ColorResolver.getColorById(homeTabInfo.titleColor);
    }

    /**
     * Uses resource colors chosen only by the selected flag. The isNight argument and customStyle
     * are not consulted, and both titleView and homeTabInfo must be set.
     */
    public void refreshTextColor(boolean isNight) {
        titleView.setTextColor(ColorResolver.getColorById(homeTabInfo.selected ? homeTabInfo.selectedTitleColor : homeTabInfo.titleColor));
    }

    public int touchSlop;
    public boolean touchPressed;
    public boolean longPressTriggered;
    public LongPressRunnable longPressRunnable;

    /**
     * Re-selecting an already selected tab goes through setChecked's already-selected branch.
     */
    public void check() {
        setChecked(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true for every event, so this view receives the whole gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchPressed = true;
                longPressTriggered = false;
                if (longPressRunnable == null) {
                    longPressRunnable = new LongPressRunnable();
                }
                // A long press fires after 1000 ms. The runnable is reused, so any earlier post is
                // removed first and only this press can fire it.
                removeCallbacks(longPressRunnable);
                postDelayed(longPressRunnable, 1000);
                break;
            // Leaving the slop-widened bounds clears the press, which cancels both the tap and a
            // pending long press; the runnable still fires but sees touchPressed false.
            case MotionEvent.ACTION_MOVE:
                if (!isInsideSlop(event.getX(), event.getY(), touchSlop) && touchPressed) {
                    touchPressed = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A press lost by moving or cancelling consumes the up event without any click.
                if (!touchPressed) {
                    return true;
                }
                // After a long press has fired, the release does nothing more. A short tap removes
                // the pending runnable, re-checks a selected tab, then clicks.
                if (!longPressTriggered) {
                    if (longPressRunnable != null) {
                        removeCallbacks(longPressRunnable);
                    }
                    if (homeTabInfo != null && homeTabInfo.selected) {
                        check();
                    }
                    performClick();
                }
                touchPressed = false;
                break;
            default:
                // Cancel and any other action end the press.
                touchPressed = false;
                break;
        }
        return true;
    }

    /**
     * Fires 1000 ms after the down event if the press still holds, and marks it so the release
     * skips its tap path. An unselected tab is clicked; a selected one is re-checked.
     */
    public final class LongPressRunnable implements Runnable {
        @Override
        public void run() {
            if (touchPressed) {
                longPressTriggered = true;
                if (homeTabInfo == null || !homeTabInfo.selected) {
                    performClick();
                } else {
                    setChecked(true);
                }
            }
        }
    }

    /**
     * Compares view-local coordinates against the size widened by touchSlop on every side. For
     * example, width 100 and slop 8 accept x from -8 up to but not including 108.
     */
    public boolean isInsideSlop(float x, float y, float touchSlop) {
        return x >= -touchSlop
                && y >= -touchSlop
                && x < getRight() - getLeft() + touchSlop
                && y < getBottom() - getTop() + touchSlop;
    }

    public NavigationItem getHomeTabInfo() {
        return homeTabInfo;
    }

    /**
     * Requires a bound item. Checking an unselected tab swaps to the selected icon; checking a
     * selected one plays checkedAnimator only while the selected icon is fully opaque. Unchecking
     * fades out the loading icon if it is showing, otherwise the selected icon. Unchecking an
     * unselected tab does nothing.
     */
    public final void setChecked(boolean checked) {
        if (checked) {
            //state only can be changed to checked from unchecked;
            if (!homeTabInfo.selected) {
                homeTabInfo.selected = checked;
                if (DEBUG) {
                    Log.d("BaseTabItemView", "------------------>setChecked: begin ");
                }
                // Timing covers only building the select animator and is logged in debug builds.
                long start = System.currentTimeMillis();
                if (selectAnimator != null) {
                    selectAnimator.cancel();
                    selectAnimator = null;
                }
                createSelectAnimator();
                if (DEBUG) {
                    long cost = System.currentTimeMillis() - start;
                    Log.d("BaseTabItemView", "------------------>setChecked: end, cost " + cost);
                }
                switchAnimator(selectAnimator);
            } else {
                if ((selectedIcon != null) && (selectedIcon.get().getAlpha() == 1.0f)) {
                    if (checkedAnimator == null) {
                        createCheckedAnimator();
                    }
                    switchAnimator(checkedAnimator);
                }
            }
        } else if (homeTabInfo.selected) {
            //state only can be changed to unchecked from checked;
            homeTabInfo.selected = checked;
            if (loadingIcon != null && loadingIcon.get().getAlpha() == 1.0f) {
                if (unselectAnimator != null) {
                    unselectAnimator.cancel();
                    unselectAnimator = null;
                }
                createUnselectAnimator();
                switchAnimator(unselectAnimator);
            } else {
                if (deselectAnimator != null) {
                    deselectAnimator.cancel();
                    deselectAnimator = null;
                }
                createDeselectAnimator();
                switchAnimator(deselectAnimator);
            }
        }
    }

    public void createCheckedAnimator() {

    }

    /**
     * Zero duration makes the swap immediate. Each animator targets the ImageView the provider
     * returns at build time.
     */
    public void createSelectAnimator() {
        ObjectAnimator nia = ObjectAnimator.ofFloat(normalIcon.get(), "alpha",  1.0f, 0.0f);
        nia.setDuration(0);

        ObjectAnimator sia = ObjectAnimator.ofFloat(selectedIcon.get(), "alpha", 0.0f, 1.0f);
        sia.setDuration(0);

        selectAnimator = new AnimatorSet();
        selectAnimator.playTogether(nia, sia);
    }

    public void createDeselectAnimator() {
        ObjectAnimator nia = ObjectAnimator.ofFloat(normalIcon.get(), "alpha",  0.0f, 1.0f);
        nia.setDuration(0);

        ObjectAnimator sia = ObjectAnimator.ofFloat(selectedIcon.get(), "alpha", 1.0f, 0.0f);
        sia.setDuration(0);

        deselectAnimator = new AnimatorSet();
        deselectAnimator.playTogether(nia, sia);

    }

    /**
     * Without a loading icon the set stays null, and switchAnimator(null) would only cancel the
     * running set.
     */
    public void createUnselectAnimator() {
        if (loadingIcon == null)
            return;
        ObjectAnimator nia = ObjectAnimator.ofFloat(normalIcon.get(), "alpha",  0.0f, 1.0f);
        nia.setDuration(0);

        ObjectAnimator sia = ObjectAnimator.ofFloat(loadingIcon.get(), "alpha", 1.0f, 0.0f);
        sia.setDuration(0);

        unselectAnimator = new AnimatorSet();
        unselectAnimator.playTogether(nia, sia);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The observer is keyed on this view and removed on detach.
        StatisticsTracker.registerObserver(this, new ThemeListener() {
            @Override
            public void onThemeChanged(boolean isNight) {
                // Badges are refreshed only while marked visible, so a badge hidden by hideBadge
                // stays hidden.
                if (badgeHolder != null) {
                    if (badgeHolder.badgeVisibility == VISIBLE) {
                        badgeHolder.updateBadge();
                    }
                }
                // 切换夜间模式下，主页底栏的 Icon 也要切换
                selectAnimator = null;
                deselectAnimator = null;
                unselectAnimator = null;
                if (homeTabInfo != null) {
                    applyTextColor(homeTabInfo, isNight);
                    if (homeTabInfo.customStyle) {
                        // Custom style takes drawables straight from the item: at night the
                        // selected icon shows disabledIcon and the normal icon shows nightIcon.
                        if (isNight) {
                            if (selectedIcon != null) {
                                selectedIcon.get().setImageDrawable(homeTabInfo.disabledIcon);
                            }
                            if (normalIcon != null) {
                                normalIcon.get().setImageDrawable(homeTabInfo.nightIcon);
                            }
                        } else {
                            if (selectedIcon != null) {
                                selectedIcon.get().setImageDrawable(homeTabInfo.selectedIcon);
                            }
                            if (normalIcon != null) {
                                normalIcon.get().setImageDrawable(homeTabInfo.normalIcon);
                            }
                        }
                    } else {
                        // Default style reloads tinted drawables from resource ids (paddingTop for
                        // selected, normalIconRes for normal) and reloads the loading drawable.
                        if (selectedIcon != null) {
                            selectedIcon.get().setImageDrawable(ColorResolver.getTintedDrawable(homeTabInfo.paddingTop));
                        }
                        if (normalIcon != null) {
                            normalIcon.get().setImageDrawable(ColorResolver.getTintedDrawable(homeTabInfo.normalIconRes));
                        }
                        if (loadingIcon != null) {
                            loadingIcon.get().setImageDrawable(context.getResources().getDrawable(R.drawable.novel_home_tab_loading));
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        StatisticsTracker.unregisterObserver(this);
    }

    public void refreshTabColor(NavigationItem navigationItem) {
        if (navigationItem == null) {
            return;
        }
        applyTextColor(navigationItem, ThemeUtils2.isNightMode());
    }

    /**
     * Same drawable mapping as the theme observer minus the loading icon; both icon providers must
     * exist, so call only after bindTab.
     */
    public void setTabIcons(NavigationItem navigationItem){
        if (navigationItem.customStyle){
            if (ThemeUtils2.isNightMode()) {
                normalIcon.get().setImageDrawable(navigationItem.nightIcon);
                selectedIcon.get().setImageDrawable(navigationItem.disabledIcon);
            }else{
                normalIcon.get().setImageDrawable(navigationItem.normalIcon);
                selectedIcon.get().setImageDrawable(navigationItem.selectedIcon);
            }
        }else{
            normalIcon.get().setImageDrawable(ColorResolver.getTintedDrawable(navigationItem.normalIconRes));
            selectedIcon.get().setImageDrawable(ColorResolver.getTintedDrawable(navigationItem.paddingTop));
        }
    }

    /**
     * badgeVisibility holds a View visibility constant that decides whether theme changes refresh
     * the badge.
     */
    public abstract class TabBadgeState {
        public int badgeVisibility;
        public boolean showBadgeView;
        public BadgeView badgeView;

        @SuppressLint("PrivateResource")
        public abstract void updateBadge();
    }

    /**
     * Records GONE even when the badge view itself is not shown or absent.
     */
    public void hideBadge() {
        if (badgeHolder == null) {
            return;
        }
        badgeHolder.badgeVisibility = GONE;
        if (badgeHolder.showBadgeView && badgeHolder.badgeView != null) {
            badgeHolder.badgeView.setVisibility(GONE);
        }
    }

    public void setBadgeShow(boolean showBadgeView){

    }


    /**
     * performClick in the touch and long-press paths delivers clicks to this listener.
     */
    public void setTabOnClickListener(TabClickListener listener) {
        super.setOnClickListener(listener);
    }

    public static abstract class TabClickListener implements View.OnClickListener {

    }

    @Override
    public void setOnClickListener(android.view.View.OnClickListener l) {
        super.setOnClickListener(l);
    }

    /**
     * Has effect only after bindTab has inflated the title view.
     */
    public void setTabTitle(String title) {
        if(titleView != null) {
            titleView.setText(title);
        }
    }

}
