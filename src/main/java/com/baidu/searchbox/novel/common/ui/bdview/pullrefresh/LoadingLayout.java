package com.baidu.searchbox.novel.common.ui.bdview.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The header or footer a PullToRefreshBase pulls into view: it shows the pull, release,
 * refreshing and done states.
 */
public abstract class LoadingLayout extends FrameLayout {

    /** The states a pull goes through. */
    public enum State {
        NONE, RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING, NO_MORE_DATA
    }

    public View container;
    public State curState = State.NONE;
    public State preState = State.NONE;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = createLoadingView(context, attrs);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The view shown inside this layout. */
    public abstract View createLoadingView(Context context, AttributeSet attrs);

    /** The height the layout takes when fully pulled out. */
    public abstract int getContentSize();

    /** The offset the layout is held at while refreshing. */
    public int getRefreshingHeight() {
        return getContentSize();
    }

    public void show(boolean show) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = show ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
            requestLayout();
        }
    }

    public void setLastUpdatedLabel(CharSequence label) {
    }

    public void setState(State state) {
        if (curState != state) {
            preState = curState;
            curState = state;
            onStateChanged(state, preState);
        }
    }

    public State getState() {
        return curState;
    }

    /** How far the layout is pulled out, 0 (hidden) to 1 (its full size) and beyond. */
    public void onPull(float scale) {
    }

    public void onStateChanged(State curState, State oldState) {
        switch (curState) {
            case RESET:
                onReset();
                break;
            case PULL_TO_REFRESH:
                onPullToRefresh();
                break;
            case RELEASE_TO_REFRESH:
                onReleaseToRefresh();
                break;
            case REFRESHING:
                onRefreshing();
                break;
            case NO_MORE_DATA:
                onNoMoreData();
                break;
            default:
                break;
        }
    }

    public void onReset() {
    }

    public void onPullToRefresh() {
    }

    public void onReleaseToRefresh() {
    }

    public void onRefreshing() {
    }

    public void onNoMoreData() {
    }
}
