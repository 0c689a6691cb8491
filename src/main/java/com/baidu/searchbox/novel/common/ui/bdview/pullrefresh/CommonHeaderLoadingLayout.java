package com.baidu.searchbox.novel.common.ui.bdview.pullrefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.example.novelaarmerge.R;
import com.lanmelor.HeaderAnimatorListener;
import com.lanmelor.HeaderTranslateListener;

/**
 * The pull-down header: a refreshing animation while pulling and refreshing, then a result tip
 * that slides in when the refresh is over.
 */
public class CommonHeaderLoadingLayout extends LoadingLayout {
    public FrameLayout headerView;
    public RefreshingAnimView animView;
    public HeaderRefreshIndicator resultTip;
    public TextView lastUpdatedLabel;

    public CommonHeaderLoadingLayout(Context context) {
        this(context, null);
    }

    public CommonHeaderLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View createLoadingView(Context context, AttributeSet attrs) {
        float density = context.getResources().getDisplayMetrics().density;
        headerView = new FrameLayout(context);
        headerView.setMinimumHeight((int) (56 * density));
        animView = new RefreshingAnimView(context);
        FrameLayout.LayoutParams animParams = new FrameLayout.LayoutParams((int) (30 * density), (int) (30 * density), Gravity.CENTER);
        headerView.addView(animView, animParams);
        resultTip = new HeaderRefreshIndicator(context);
        resultTip.setId(R.id.refresh_over_tip);
        resultTip.setVisibility(View.GONE);
        headerView.addView(resultTip, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, (int) (32 * density), Gravity.CENTER));
        lastUpdatedLabel = new TextView(context);
        lastUpdatedLabel.setVisibility(View.GONE);
        headerView.addView(lastUpdatedLabel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        return headerView;
    }

    @Override
    public int getContentSize() {
        int height = headerView != null ? headerView.getHeight() : 0;
        return height > 0 ? height : (int) (56 * getResources().getDisplayMetrics().density);
    }

    public static FrameLayout getHeaderView(CommonHeaderLoadingLayout layout) {
        return layout.headerView;
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        lastUpdatedLabel.setText(label);
    }

    @Override
    public void onPull(float scale) {
        animView.setAnimPercent(Math.min(1f, scale));
    }

    @Override
    public void onReset() {
        animView.resetAnimation();
        animView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefreshing() {
        resultTip.setVisibility(View.GONE);
        animView.setVisibility(View.VISIBLE);
        animView.startReleaseAnimation();
    }

    /**
     * Shows the result tip in place of the animation, sliding it in from above; onShown runs 800 ms
     * after it has settled.
     */
    public void showResult(CharSequence tip, Runnable onShown) {
        animView.cancelAnimators();
        animView.setVisibility(View.GONE);
        resultTip.setText(tip);
        resultTip.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(-getContentSize() / 2, 0);
        animator.setDuration(200L);
        animator.addUpdateListener(new HeaderTranslateListener(this));
        animator.addListener(new HeaderAnimatorListener(this, onShown));
        animator.start();
    }
}
