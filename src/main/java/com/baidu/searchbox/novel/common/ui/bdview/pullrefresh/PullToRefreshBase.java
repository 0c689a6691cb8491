package com.baidu.searchbox.novel.common.ui.bdview.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.lanmelor.RequestLayoutTask;

/**
 * A vertical layout that puts a pull-down header above and a pull-up footer below a scrolling
 * view (the refreshable view). Pulling the content past its top (or bottom) drags the header
 * (footer) into view; releasing it far enough starts a refresh (load), reported to the
 * OnRefreshListener, until the owner completes it.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Told when the user has pulled far enough down (up) and let go. */
    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Default length of the header/footer scroll animation, in ms. */
    public static final int SCROLL_DURATION = 150;

    /** The finger moves this many times as far as the header, which makes the pull feel damped. */
    public static final float OFFSET_RADIO = 2.5f;

    public T refreshableView;
    public FrameLayout refreshableViewWrapper;
    public LoadingLayout headerLayout;
    public LoadingLayout footerLayout;
    public OnRefreshListener<T> refreshListener;
    public boolean pullRefreshEnabled = true;
    public boolean pullLoadEnabled = false;
    public boolean interceptEventEnabled = true;
    public boolean isHandledTouchEvent = false;
    public int headerHeight;
    public int footerHeight;
    public LoadingLayout.State pullDownState = LoadingLayout.State.NONE;
    public LoadingLayout.State pullUpState = LoadingLayout.State.NONE;
    public float lastMotionY = -1f;
    public int touchSlop;
    public Scroller scroller;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context, new DecelerateInterpolator());
        headerLayout = createHeaderLoadingLayout(context, attrs);
        footerLayout = createFooterLoadingLayout(context, attrs);
        refreshableView = createRefreshableView(context, attrs);
        refreshableViewWrapper = new FrameLayout(context);
        refreshableViewWrapper.addView(refreshableView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (headerLayout != null) {
            addView(headerLayout, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        addView(refreshableViewWrapper, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10));
        if (footerLayout != null) {
            addView(footerLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** Makes the scrolling view the header and footer are pulled from. */
    public abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the refreshable view is scrolled to its top, so a pull down drags the header. */
    public abstract boolean isReadyForPullDown();

    /** Whether the refreshable view is scrolled to its end, so a pull up drags the footer. */
    public abstract boolean isReadyForPullUp();

    public LoadingLayout createHeaderLoadingLayout(Context context, AttributeSet attrs) {
        return new CommonHeaderLoadingLayout(context);
    }

    public LoadingLayout createFooterLoadingLayout(Context context, AttributeSet attrs) {
        return new FooterLoadingLayout(context);
    }

    public T getRefreshableView() {
        return refreshableView;
    }

    public LoadingLayout getHeaderLoadingLayout() {
        return headerLayout;
    }

    public LoadingLayout getFooterLoadingLayout() {
        return footerLayout;
    }

    public static LoadingLayout getHeaderLayout(PullToRefreshBase<?> base) {
        return base.headerLayout;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        refreshListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setPullLoadEnabled(boolean enabled) {
        pullLoadEnabled = enabled;
    }

    public boolean isPullRefreshEnabled() {
        return pullRefreshEnabled && headerLayout != null;
    }

    public boolean isPullLoadEnabled() {
        return pullLoadEnabled && footerLayout != null;
    }

    public void setLastUpdatedLabel(CharSequence label) {
        if (headerLayout != null) {
            headerLayout.setLastUpdatedLabel(label);
        }
    }

    /** Colours the header with a colour resource. */
    public void setHeaderBackgroundColor(int colorRes) {
        if (headerLayout != null) {
            headerLayout.setBackgroundColor(getResources().getColor(colorRes));
        }
    }

    public void setHeaderBackgroundResource(int resId) {
        if (headerLayout != null) {
            headerLayout.setBackgroundResource(resId);
        }
    }

    public long getSmoothScrollDuration() {
        return SCROLL_DURATION;
    }

    public boolean isPullRefreshing() {
        return pullDownState == LoadingLayout.State.REFRESHING;
    }

    public boolean isPullLoading() {
        return pullUpState == LoadingLayout.State.REFRESHING;
    }

    public boolean isRefreshing() {
        return isPullRefreshing() || isPullLoading();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refreshLoadingViewsSize();
        ViewGroup.LayoutParams params = refreshableViewWrapper.getLayoutParams();
        if (params != null && params.height != h) {
            params.height = h;
            // The new height is applied on the next layout pass.
            post(new RequestLayoutTask(this));
        }
    }

    /** Hides the header above and the footer below the visible area by negative padding. */
    public void refreshLoadingViewsSize() {
        headerHeight = headerLayout != null ? headerLayout.getContentSize() : 0;
        footerHeight = footerLayout != null ? footerLayout.getContentSize() : 0;
        setPadding(getPaddingLeft(), -headerHeight, getPaddingRight(), -footerHeight);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!interceptEventEnabled || (!isPullRefreshEnabled() && !isPullLoadEnabled())) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            isHandledTouchEvent = false;
            return false;
        }
        if (action != MotionEvent.ACTION_DOWN && isHandledTouchEvent) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastMotionY = event.getY();
                isHandledTouchEvent = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = event.getY() - lastMotionY;
                if (Math.abs(deltaY) > touchSlop || isPullRefreshing() || isPullLoading()) {
                    lastMotionY = event.getY();
                    if (isPullRefreshEnabled() && isReadyForPullDown()) {
                        // Pulling down at the top, or pushing a pulled header back up.
                        isHandledTouchEvent = Math.abs(getScrollY()) > 0 || deltaY > 0.5f;
                    } else if (isPullLoadEnabled() && isReadyForPullUp()) {
                        isHandledTouchEvent = Math.abs(getScrollY()) > 0 || deltaY < -0.5f;
                    }
                }
                break;
            default:
                break;
        }
        return isHandledTouchEvent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastMotionY = event.getY();
                isHandledTouchEvent = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = event.getY() - lastMotionY;
                lastMotionY = event.getY();
                if (isPullRefreshEnabled() && isReadyForPullDown()) {
                    pullHeaderLayout(deltaY / OFFSET_RADIO);
                    handled = true;
                } else if (isPullLoadEnabled() && isReadyForPullUp()) {
                    pullFooterLayout(deltaY / OFFSET_RADIO);
                    handled = true;
                } else {
                    isHandledTouchEvent = false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (isHandledTouchEvent) {
                    isHandledTouchEvent = false;
                    if (isReadyForPullDown()) {
                        if (pullRefreshEnabled && pullDownState == LoadingLayout.State.RELEASE_TO_REFRESH) {
                            startRefreshing();
                            handled = true;
                        } else {
                            onPullCancelled();
                        }
                        resetHeaderLayout();
                    } else if (isReadyForPullUp()) {
                        if (isPullLoadEnabled() && pullUpState == LoadingLayout.State.RELEASE_TO_REFRESH) {
                            startLoading();
                            handled = true;
                        }
                        resetFooterLayout();
                    }
                }
                break;
            default:
                break;
        }
        return handled;
    }

    /** Drags the header by delta (positive = down). */
    public void pullHeaderLayout(float delta) {
        int oldScrollY = getScrollY();
        if (delta < 0 && oldScrollY - delta >= 0) {
            scrollTo(0, 0);
            return;
        }
        scrollBy(0, -(int) delta);
        if (headerLayout != null && headerHeight != 0) {
            headerLayout.onPull(Math.abs(getScrollY()) / (float) headerHeight);
        }
        int scrollY = Math.abs(getScrollY());
        if (isPullRefreshEnabled() && !isPullRefreshing()) {
            pullDownState = scrollY > headerHeight ? LoadingLayout.State.RELEASE_TO_REFRESH : LoadingLayout.State.PULL_TO_REFRESH;
            headerLayout.setState(pullDownState);
        }
    }

    /** Drags the footer by delta (negative = up). */
    public void pullFooterLayout(float delta) {
        int oldScrollY = getScrollY();
        if (delta > 0 && oldScrollY - delta <= 0) {
            scrollTo(0, 0);
            return;
        }
        scrollBy(0, -(int) delta);
        int scrollY = Math.abs(getScrollY());
        if (isPullLoadEnabled() && !isPullLoading()) {
            pullUpState = scrollY > footerHeight ? LoadingLayout.State.RELEASE_TO_REFRESH : LoadingLayout.State.PULL_TO_REFRESH;
            footerLayout.setState(pullUpState);
        }
    }

    /** Scrolls the header back: held open while refreshing, hidden otherwise. */
    public void resetHeaderLayout() {
        int scrollY = Math.abs(getScrollY());
        boolean refreshing = isPullRefreshing();
        if (refreshing && scrollY <= headerHeight) {
            smoothScrollTo(0);
        } else if (refreshing) {
            smoothScrollTo(-headerHeight);
        } else {
            smoothScrollTo(0);
        }
    }

    public void resetFooterLayout() {
        int scrollY = Math.abs(getScrollY());
        boolean loading = isPullLoading();
        if (loading && scrollY > footerHeight) {
            smoothScrollTo(footerHeight);
        } else {
            smoothScrollTo(0);
        }
    }

    /** A pull that was let go before it reached the refresh point. */
    public void onPullCancelled() {
        pullDownState = LoadingLayout.State.RESET;
        if (headerLayout != null) {
            headerLayout.setState(LoadingLayout.State.RESET);
        }
    }

    /** Enters the refreshing state and, after the header has scrolled in, tells the listener. */
    public void startRefreshing() {
        if (isPullRefreshing()) {
            return;
        }
        pullDownState = LoadingLayout.State.REFRESHING;
        onRefreshStateChanged(true);
        if (headerLayout != null) {
            headerLayout.setState(LoadingLayout.State.REFRESHING);
        }
        if (refreshListener != null) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshListener.onPullDownToRefresh(PullToRefreshBase.this);
                }
            }, getSmoothScrollDuration());
        }
    }

    public void startLoading() {
        if (isPullLoading()) {
            return;
        }
        pullUpState = LoadingLayout.State.REFRESHING;
        if (footerLayout != null) {
            footerLayout.setState(LoadingLayout.State.REFRESHING);
        }
        if (refreshListener != null) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshListener.onPullUpToRefresh(PullToRefreshBase.this);
                }
            }, getSmoothScrollDuration());
        }
    }

    /** Starts a refresh as if the user had pulled, after delayMillis. */
    public void refreshWithDelay(final boolean smoothScroll, long delayMillis) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                int newScrollValue = -headerHeight;
                startRefreshing();
                smoothScrollTo(PullToRefreshBase.this, newScrollValue, smoothScroll ? SCROLL_DURATION : 0);
            }
        }, delayMillis);
    }

    /** Ends a pull-down refresh: the header scrolls away and returns to its resting state. */
    public void onPullDownRefreshComplete() {
        if (isPullRefreshing()) {
            pullDownState = LoadingLayout.State.RESET;
            onRefreshStateChanged(false);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    interceptEventEnabled = true;
                    if (headerLayout != null) {
                        headerLayout.setState(LoadingLayout.State.RESET);
                    }
                }
            }, getSmoothScrollDuration());
            resetHeaderLayout();
            interceptEventEnabled = false;
        }
    }

    public void onPullUpRefreshComplete() {
        if (isPullLoading()) {
            pullUpState = LoadingLayout.State.RESET;
            if (footerLayout != null) {
                footerLayout.setState(LoadingLayout.State.RESET);
            }
            resetFooterLayout();
        }
    }

    /**
     * Shows the refresh's result in the header, then closes it. Without a refresh in progress
     * nothing is shown.
     */
    public void setRefreshResult(boolean success, String tip) {
        if (!isPullRefreshing()) {
            return;
        }
        if (headerLayout instanceof CommonHeaderLoadingLayout && tip != null && tip.length() > 0) {
            ((CommonHeaderLoadingLayout) headerLayout).showResult(tip, new Runnable() {
                @Override
                public void run() {
                    onPullDownRefreshComplete();
                }
            });
        } else {
            onPullDownRefreshComplete();
        }
    }

    /** Hook for subclasses: a refresh started (true) or ended (false). */
    public void onRefreshStateChanged(boolean refreshing) {
    }

    public void smoothScrollTo(int newScrollValue) {
        smoothScrollTo(this, newScrollValue, (int) getSmoothScrollDuration());
    }

    public static void smoothScrollTo(PullToRefreshBase<?> base, int newScrollValue, int duration) {
        base.scroller.forceFinished(true);
        int oldScrollValue = base.getScrollY();
        if (duration <= 0 || oldScrollValue == newScrollValue) {
            base.scrollTo(0, newScrollValue);
        } else {
            base.scroller.startScroll(0, oldScrollValue, 0, newScrollValue - oldScrollValue, duration);
            base.postInvalidateOnAnimation();
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }
}
