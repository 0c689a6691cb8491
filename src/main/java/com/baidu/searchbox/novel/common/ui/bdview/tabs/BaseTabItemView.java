/*
 * A tab view that inflates a title and stacks three lazily created icon views (normal, selected
 * and an optional badge), then crossfades and scales them with animator sets while animating the
 * title colour whenever setChecked changes the selection. Touch handling is its own: a press posts
 * a one-second PressCheckRunnable, and a release before it fires either re-checks a selected tab
 * or clicks. All animations go through playAnimator, which keeps one current animator and cancels
 * it before starting the next. initView or bind must run before touches or setChecked, because
 * those read mTabItem without a null check.
 */
package com.baidu.searchbox.novel.common.ui.bdview.tabs;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.novelaarmerge.R;
import com.lanmelor.BadgeIconProvider;
import com.lanmelor.ColorResolver;
import com.lanmelor.ColorUpdateListener;
import com.lanmelor.CubicBezierInterpolator;
import com.lanmelor.LazyProvider;
import com.lanmelor.LazyTabImageView;
import com.lanmelor.StatisticsTracker;
import com.lanmelor.StringUtils3;
import com.lanmelor.StringLookup;
import com.lanmelor.TabIconProvider;
import com.lanmelor.TabItem;
import com.lanmelor.TabItemObserver;
import com.lanmelor.ThemeUtils2;

public class BaseTabItemView extends TabItemViewLayout {

    /**
     * Gates every Log.d call in this class.
     */
    public static final boolean DEBUG = StringLookup.loaded;

    public Context context;
    /**
     * Each provider's get() creates its view on first use; mBadgeIcon stays null unless initView
     * was given hasBadge true, which is why the badge paths check it first.
     */
    public LazyProvider<ImageView> mNormalIcon;
    public LazyProvider<ImageView> mSelectedIcon;
    public LazyProvider<ImageView> mBadgeIcon;

    /**
     * Extra margin in pixels allowed around the bounds before a MOVE cancels the press.
     */
    public int mTouchSlop;
    public TextView  mTitleView;

    public PressCheckRunnable mPressRunnable;
    public boolean mPressed;
    /**
     * Set by PressCheckRunnable so the following ACTION_UP skips its click.
     */
    public boolean mLongPressHandled;
    public TabItem mTabItem;
    /**
     * Last animator passed to playAnimator; compared by identity with the animator fields to
     * decide how to snap views on cancel.
     */
    public Animator mCurrentAnimator;
    public AnimatorSet mCheckAnimator;
    public AnimatorSet mUncheckAnimator;
    public AnimatorSet mBadgeCheckAnimator;
    public AnimatorSet mScaleAnimator;

    public BaseTabItemView(Context context) {
        this(context, null, 0);
        this.context = context;
    }

    public BaseTabItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    /**
     * The other constructors delegate here. Clip-to-padding is turned off so children may draw
     * into the padding area.
     */
    public BaseTabItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipToPadding(false);
    }

    /**
     * Returns its argument, so callers can set the flag and test it in one expression.
     */
    public static boolean setLongPressHandled(BaseTabItemView view, boolean handled) {
        view.mLongPressHandled = handled;
        return handled;
    }

    public static void updateTabTextColor(BaseTabItemView view, TabItem tabItem, boolean isNight) {
        view.updateTextColor(tabItem, isNight);
    }

    public static TextView getTitleView(BaseTabItemView view) {
        return view.mTitleView;
    }

    public static boolean isTouchPressed(BaseTabItemView view) {
        return view.mPressed;
    }

    /**
     * The layout is inflated and the title looked up before the null check, so a null tabItem
     * leaves the layout and title in place but no item bound. Only the icon matching the selection
     * is set opaque; calling get() here also creates that view.
     */
    public void initView(TabItem tabItem, boolean hasBadge) {

        final LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        layoutInflater.inflate(R.layout.novel_home_tab_item_layout_b, this, true);

        mTitleView = (TextView) findViewById(R.id.home_tab_item_textview);

        if (tabItem == null) return;

        mTabItem = tabItem;

        if (mTitleView != null) {
            mTitleView.setText(tabItem.label);
            updateTextColor(mTabItem, ThemeUtils2.isNightMode());
        }

        mNormalIcon = new LazyTabImageView(this, tabItem);
        mSelectedIcon = new TabIconProvider(this, tabItem);


        if (hasBadge) {
            mBadgeIcon = new BadgeIconProvider(this);
        }

        if (mTabItem.selected) {
            mSelectedIcon.get().setAlpha(1f);
        } else {
            mNormalIcon.get().setAlpha(1f);
        }
    }

    /**
     * A custom colour is used only when enabled and the value chosen by getCurrentColor is
     * non-zero. A zero counts as unset and falls back to a resource colour: for example, a
     * selected tab in day mode with a null textColor uses checkedColorRes.
     */
    public final void updateTextColor(TabItem tabItem, boolean isNight) {
        if (mTitleView != null && tabItem != null) {
            int color = 0;
            if (tabItem.customColorEnabled && getCurrentColor(tabItem, isNight) != color) {
                if (DEBUG) {
                    Log.d("BaseTabItemView", "------------------>setTabTextColor: 生效运营文字颜色");
                }
                mTitleView.setTextColor(getCurrentColor(tabItem, isNight));
            } else {
                mTitleView.setTextColor(ColorResolver.getColorById(
                        tabItem.selected ? tabItem.checkedColorRes : tabItem.titleColor));
            }
        }
    }

    /**
     * Picks one of four fields by night mode and selection: night selected checkedTextColor, night
     * unselected iconWidth, day selected textColor's default (0 if null), day unselected
     * selectedColor.
     */
    public final int getCurrentColor(TabItem tabItem, boolean isNight) {
        return isNight ? (tabItem.selected ? tabItem.checkedTextColor : tabItem.iconWidth)
                : (tabItem.selected ? (tabItem.textColor == null ? 0 : tabItem.textColor.getDefaultColor()) : tabItem.selectedColor);
    }


    /**
     * Coordinates are local to this view and the bounds grow by slop on every side; with width 100
     * and slop 8, x passes from -8 inclusive to 108 exclusive.
     */
    public boolean isTouchInside(float x, float y, float slop) {
        return x >= -slop && y >= -slop && x < getRight() - getLeft() + slop
                && y < getBottom() - getTop() + slop;
    }

    /**
     * Returns true for every event, so the whole gesture stays with this view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mPressed = true;
                mLongPressHandled = false;
                if (mPressRunnable == null) {
                    mPressRunnable = new PressCheckRunnable();
                }
                // The runnable is reused across presses and fires after 1000 ms unless removed by
                // a MOVE out of bounds or an UP.
                postDelayed(mPressRunnable, 1000);
                break;

            case MotionEvent.ACTION_MOVE:
                // A move inside the slop bounds, or one after the press was already cancelled,
                // changes nothing.
                if (isTouchInside(event.getX(), event.getY(), mTouchSlop)) {
                    break;
                } else if (!mPressed) {
                    break;
                }
                // moved out of the view: cancel the press
                mPressed = false;
                if (mPressRunnable != null) {
                    removeCallbacks(mPressRunnable);
                }
                break;
            // If the long-press runnable already ran, the release only ends the press. Otherwise a
            // selected tab replays the check path (the scale bounce) before the click.
            case MotionEvent.ACTION_UP:
                if (!mPressed) {
                    break;
                }
                if (!mLongPressHandled) {
                    if (mPressRunnable != null) {
                        removeCallbacks(mPressRunnable);
                    }
                    if (mTabItem.selected) {
                        performCheck();
                    }
                    performClick();
                }
                // fallthrough, end press
            default:
                // Also reached by ACTION_CANCEL and other actions; the runnable is not removed
                // there, but it checks mPressed and does nothing once it is false.
                mPressed = false;
                break;
        }
        return true;
    }

    public void setBadgeShow(boolean show) {

    }

    /**
     * Overridable hook used by onTouchEvent when a selected tab is released.
     */
    public void performCheck() {
        setChecked(true);
    }

    /**
     * The selected flag is changed before the animators are built, so the colour getters see the
     * new state. Checking an unselected tab rebuilds the check animator each time; checking a
     * selected tab with an opaque selected icon builds the scale bounce once and reuses it.
     * Unchecking fades out the badge instead of the selected icon when the badge is fully opaque.
     */
    public final void setChecked(boolean checked) {
        if (checked) {
            if (!mTabItem.selected) {
                mTabItem.selected = checked;

                if (DEBUG) {
                    Log.d("BaseTabItemView", "------------------>setChecked: begin ");
                }
                // The timing covers only building the animator set, not playing it.
                long start = System.currentTimeMillis();
                if (mCheckAnimator != null) {
                    mCheckAnimator.cancel();
                    mCheckAnimator = null;
                }
                startCheckAnimation();
                if (DEBUG) {
                    Log.d("BaseTabItemView", StringUtils3.newBuilder("------------------>setChecked: end, cost ")
                            .append(System.currentTimeMillis() - start).toString());
                }

                playAnimator(mCheckAnimator);
            } else if (mSelectedIcon != null && mSelectedIcon.get().getAlpha() == 1f) {
                if (mScaleAnimator == null) {
                    startScaleAnimation();
                }
                playAnimator(mScaleAnimator);
            }
        } else if (mTabItem.selected) {
            mTabItem.selected = checked;
            if (mBadgeIcon != null && mBadgeIcon.get().getAlpha() == 1f) {
                if (mBadgeCheckAnimator != null) {
                    mBadgeCheckAnimator.cancel();
                    mBadgeCheckAnimator = null;
                }

                startBadgeCheckAnimation();

                playAnimator(mBadgeCheckAnimator);
            } else {
                if (mUncheckAnimator != null) {
                    mUncheckAnimator.cancel();
                    mUncheckAnimator = null;
                }
                startUncheckAnimation();
                playAnimator(mUncheckAnimator);
            }
        }
    }

    /**
     * Builds but does not start the set; setChecked passes it to playAnimator. Icons crossfade in
     * 80 ms, the selected icon grows from 0.9 to 1 over 300 ms, and the title colour moves from
     * normal to checked over 200 ms.
     */
    public void startCheckAnimation() {
        ObjectAnimator normalIconAlphaAnim = ObjectAnimator.ofFloat(mNormalIcon.get(), "alpha", 1f, 0f);
        normalIconAlphaAnim.setDuration(80);
        ObjectAnimator selectedIconAlphaAnim = ObjectAnimator.ofFloat(mSelectedIcon.get(), "alpha", 0f, 1f);
        selectedIconAlphaAnim.setDuration(80);

        ObjectAnimator scaleXSelectIconAnim = ObjectAnimator.ofFloat(mSelectedIcon.get(), "scaleX", 0.9f, 1f);
        scaleXSelectIconAnim.setDuration(300);
        scaleXSelectIconAnim.setInterpolator(new CubicBezierInterpolator(0.3f, 4.0f, 0.8f, 3.0f));

        ObjectAnimator scaleYSelectIconAnim = ObjectAnimator.ofFloat(mSelectedIcon.get(), "scaleY", 0.9f, 1f);
        scaleYSelectIconAnim.setDuration(300);
        scaleYSelectIconAnim.setInterpolator(new CubicBezierInterpolator(0.3f, 4.0f, 0.8f, 3.0f));
        mCheckAnimator = new AnimatorSet();
        mCheckAnimator.playTogether(normalIconAlphaAnim,
                selectedIconAlphaAnim, scaleXSelectIconAnim, scaleYSelectIconAnim,
                createColorAnimator(getNormalColor(mTabItem, ThemeUtils2.isNightMode()),
                        getCheckedColor(mTabItem, ThemeUtils2.isNightMode())));
    }

    /**
     * Returns without building when there is no badge, leaving mBadgeCheckAnimator null;
     * playAnimator then only cancels the current animator.
     */
    public void startBadgeCheckAnimation() {
        if (mBadgeIcon == null) {
            return;
        }
        ObjectAnimator normalIconAlphaAnim = ObjectAnimator.ofFloat(mNormalIcon.get(), "alpha", 0f, 1f);
        normalIconAlphaAnim.setDuration(200);
        ObjectAnimator badgeIconAlphaAnim = ObjectAnimator.ofFloat(mBadgeIcon.get(), "alpha", 1f, 0f);
        badgeIconAlphaAnim.setDuration(200);
        ObjectAnimator scaleXSelectIconAnim = ObjectAnimator.ofFloat(mSelectedIcon.get(), "scaleX", 1f, 0.9f);
        // After the 200 ms fades finish, the selected icon is set to 0.9 scale in 1 ms, the size
        // the check animation starts from.
        scaleXSelectIconAnim.setStartDelay(300);
        scaleXSelectIconAnim.setDuration(1);
        ObjectAnimator scaleYSelectIconAnim = ObjectAnimator.ofFloat(mSelectedIcon.get(), "scaleY", 1f, 0.9f);
        scaleYSelectIconAnim.setStartDelay(300);
        scaleYSelectIconAnim.setDuration(1);
        mBadgeCheckAnimator = new AnimatorSet();
        mBadgeCheckAnimator.playTogether(normalIconAlphaAnim,
                badgeIconAlphaAnim, scaleXSelectIconAnim, scaleYSelectIconAnim,
                createColorAnimator(getCheckedColor(mTabItem, ThemeUtils2.isNightMode()),
                        getNormalColor(mTabItem, ThemeUtils2.isNightMode())));
    }

    /**
     * Same bounce as the check animation but without fades or colour change.
     */
    public void startScaleAnimation() {
        ObjectAnimator scaleXSelectIconAnim = ObjectAnimator.ofFloat(mSelectedIcon.get(), "scaleX", 0.9f, 1f);
        scaleXSelectIconAnim.setDuration(300);
        scaleXSelectIconAnim.setInterpolator(new CubicBezierInterpolator(0.3f, 4.0f, 0.8f, 3.0f));

        ObjectAnimator scaleYSelectIconAnim = ObjectAnimator.ofFloat(mSelectedIcon.get(), "scaleY", 0.9f, 1f);
        scaleYSelectIconAnim.setDuration(300);
        scaleYSelectIconAnim.setInterpolator(new CubicBezierInterpolator(0.3f, 4.0f, 0.8f, 3.0f));
        mScaleAnimator = new AnimatorSet();
        mScaleAnimator.playTogether(scaleXSelectIconAnim, scaleYSelectIconAnim);
    }

    /**
     * Mirror of the check set: icons crossfade back over 200 ms and the selected icon returns to
     * 0.9 scale after 300 ms. The badge icon is not touched.
     */
    public void startUncheckAnimation() {
        ObjectAnimator normalIconAlphaAnim = ObjectAnimator.ofFloat(mNormalIcon.get(), "alpha", 0f, 1f);
        normalIconAlphaAnim.setDuration(200);
        ObjectAnimator selectedIconAlphaAnim = ObjectAnimator.ofFloat(mSelectedIcon.get(), "alpha", 1f, 0f);
        selectedIconAlphaAnim.setDuration(200);

        ObjectAnimator scaleXSelectIconAnim = ObjectAnimator.ofFloat(mSelectedIcon.get(), "scaleX", 1f, 0.9f);
        scaleXSelectIconAnim.setStartDelay(300);
        scaleXSelectIconAnim.setDuration(1);
        ObjectAnimator scaleYSelectIconAnim = ObjectAnimator.ofFloat(mSelectedIcon.get(), "scaleY", 1f, 0.9f);
        scaleYSelectIconAnim.setStartDelay(300);
        scaleYSelectIconAnim.setDuration(1);
        mUncheckAnimator = new AnimatorSet();
        mUncheckAnimator.playTogether(normalIconAlphaAnim,
                selectedIconAlphaAnim, scaleXSelectIconAnim, scaleYSelectIconAnim,
                createColorAnimator(getCheckedColor(mTabItem, ThemeUtils2.isNightMode()),
                        getNormalColor(mTabItem, ThemeUtils2.isNightMode())));
    }

    /**
     * Interpolates between the two colours per ARGB channel over 200 ms and passes each frame to a
     * ColorUpdateListener built on this view.
     */
    public final ValueAnimator createColorAnimator(int from, int to) {
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
        valueAnimator.addUpdateListener(new ColorUpdateListener(this));
        valueAnimator.setDuration(200);
        return valueAnimator;
    }

    public Drawable loadDrawable(int drawableId) {
        Resources resources = context.getResources();
        return resources.getDrawable(drawableId);
    }

    /**
     * Cancels the running animator, snapping the views to its end state, then starts the given one.
     */
    public void playAnimator(Animator animator) {
        if (mCurrentAnimator != null) {
            mCurrentAnimator.cancel();
            // Only a cancelled check or badge-check set has its end state applied; a cancelled
            // uncheck or scale set leaves views where they stopped. The comparison uses the
            // current field values, so an animator whose field was already replaced is cancelled
            // without snapping.
            if (mCurrentAnimator == mCheckAnimator) {
                mNormalIcon.get().setAlpha(0f);
                mSelectedIcon.get().setAlpha(1f);
                mSelectedIcon.get().setScaleX(1f);
                mSelectedIcon.get().setScaleY(1f);

                if (mTitleView != null) {
                    mTitleView.setTextColor(getCheckedColor(mTabItem, ThemeUtils2.isNightMode()));
                }
            } else if (mCurrentAnimator == mBadgeCheckAnimator) {
                mBadgeIcon.get().setAlpha(0f);
                mNormalIcon.get().setAlpha(1f);
                mSelectedIcon.get().setScaleX(0.9f);
                mSelectedIcon.get().setScaleY(0.9f);

                if (mTitleView != null) {
                    mTitleView.setTextColor(getNormalColor(mTabItem, ThemeUtils2.isNightMode()));
                }
            }
        }
        if (animator != null) {
            // Cancelling first makes a reused set, such as mScaleAnimator, restart from the
            // beginning.
            animator.cancel();
            animator.start();
            mCurrentAnimator = animator;
        }
    }

    public TabItem getHomeTabInfo() {
        return mTabItem;
    }

    /**
     * The custom branch is entered by the same test as updateTextColor, which depends on the
     * current selection, but it returns the unselected custom field. For example, a selected night
     * tab with a non-zero checkedTextColor returns iconWidth, even if that is 0.
     */
    public final int getNormalColor(TabItem tabItem, boolean isNight) {
        if (tabItem == null) return 0;
        int color = 0;
        if (tabItem.customColorEnabled && getCurrentColor(tabItem, isNight) != color) {
            if (DEBUG) {
                Log.d("BaseTabItemView", "------------------>getTabNormalColor: 获取运营文字正常颜色");
            }
            return isNight ? tabItem.iconWidth : tabItem.selectedColor;
        } else {
            return ColorResolver.getColorById(tabItem.titleColor);
        }
    }

    /**
     * Counterpart of getNormalColor returning the selected custom colour, or the checkedColorRes
     * resource colour when custom colours are off or the current value is 0.
     */
    public final int getCheckedColor(TabItem tabItem, boolean isNight) {
        if (tabItem == null) return 0;
        int color = 0;
        if (tabItem.customColorEnabled && getCurrentColor(tabItem, isNight) != color) {
            if (DEBUG) {
                Log.d("BaseTabItemView", "------------------>getTabCheckedColor: 获取运营文字选中态颜色");
            }
            return isNight ? tabItem.checkedTextColor : (tabItem.textColor == null ? 0 : tabItem.textColor.getDefaultColor());
        } else {
            return ColorResolver.getColorById(tabItem.checkedColorRes);
        }
    }

    /**
     * Runs 1000 ms after ACTION_DOWN. If the finger is still down, it marks the press as handled
     * so ACTION_UP skips its click, then clicks an unselected tab or replays the check on a
     * selected one.
     */
    public final class PressCheckRunnable implements Runnable {

        @Override
        public void run() {
            if (mPressed) {
                mLongPressHandled = true;
                if (!mTabItem.selected) {
                    performClick();
                } else {
                    setChecked(true);
                }
            }
        }
    }

    /**
     * Binds without a badge, so the badge animations are never built for this view.
     */
    public void bind(TabItem tabItem) {
        initView(tabItem, false);
    }

    /**
     * Registration is keyed by this view and removed in onDetachedFromWindow, so the observer
     * lives only while the view is attached.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        StatisticsTracker.registerObserver(this, new TabItemObserver(this));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        StatisticsTracker.unregisterObserver(this);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        super.setOnClickListener(listener);
    }

    /**
     * Accepts only TabClickListener subclasses but installs them as the plain click listener.
     */
    public void setTabOnClickListener(TabClickListener listener) {
        super.setOnClickListener(listener);
    }

    /**
     * Declares no members; subclasses supply onClick.
     */
    public static abstract class TabClickListener implements View.OnClickListener {

    }

    /**
     * Does nothing until initView has found the title view.
     */
    public void setTabTitle(String title) {
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }
}
