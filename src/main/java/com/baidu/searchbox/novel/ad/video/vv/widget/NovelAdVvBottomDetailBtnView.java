/*
 * A detail button for the video ad bottom bar that extends the inner-ad detail button and supplies
 * its own layout. Refreshes are not done inline; they are handed to NovelShelfUtils.postMain as a
 * BottomDetailBtnRefresher bound to this view. startAnimation clears inProgress and animates the
 * root card background from the idle colour to the highlight colour for the current day or night
 * mode, with DetailBtnListener receiving the animation callbacks. Static accessors take the view
 * as an argument and expose the refresh flag and child views to code outside the class.
 */
package com.baidu.searchbox.novel.ad.video.vv.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerDetailBtnView;
import com.example.novelaarmerge.R;
import com.lanmelor.BottomDetailBtnRefresher;
import com.lanmelor.DetailBtnListener;
import com.lanmelor.ColorResolver;
import com.lanmelor.LogUtil;
import com.lanmelor.NovelShelfUtils;
import com.lanmelor.NovelUtils4;

/**
 * 详情页 按钮
 */
public class NovelAdVvBottomDetailBtnView extends NovelAdInnerDetailBtnView {

    public NovelAdVvBottomDetailBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void postRefresh() {
        NovelShelfUtils.postMain(new BottomDetailBtnRefresher(this));
    }

    @Override
    public void startAnimation() {
        // Night mode is read once, so the start and end colours always come from the same mode.
        final boolean night = isNightMode();

        inProgress = false;
        // An exception while starting the animation is logged and swallowed. The background stays
        // as it was, and inProgress has already been cleared.
        try {
            ColorResolver.animateBackgroundColor(
                    rootCard,
                    night ? 0x19FFFFFF : 0x33FFFFFF,
                    night ? 0xFF773214 : 0xFFFF5519,
                    1000,
                    new DetailBtnListener(this)
            );
        } catch (Exception e) {
            LogUtil.error(e.toString());
        }
    }

    /** Set while a posted refresh has not run yet. */
    public boolean refreshPending;
    public android.view.View iconContainer;
    public android.widget.ImageView iconView;
    public android.view.View subtitleContainer;
    public android.widget.TextView subtitleView;

    /**
     * Writes the same flag that posted refreshes use to mark work not yet run.
     */
    public static void setRefreshPending(NovelAdVvBottomDetailBtnView view, boolean pending) {
        view.refreshPending = pending;
    }

    public static boolean isNightMode(NovelAdVvBottomDetailBtnView view) {
        return view.isNightMode();
    }

    public static android.view.View rootCard(NovelAdVvBottomDetailBtnView view) {
        return view.rootCard;
    }

    /**
     * Casts rootCard to RelativeCardView, so it throws ClassCastException if the layout's root
     * card is of another type.
     */
    public static com.baidu.searchbox.novel.common.ui.cardview.RelativeCardView getCardView(NovelAdVvBottomDetailBtnView view) {
        return (com.baidu.searchbox.novel.common.ui.cardview.RelativeCardView) view.rootCard;
    }

    public static android.view.View iconContainerView(NovelAdVvBottomDetailBtnView view) {
        return view.iconContainer;
    }

    public static android.widget.ImageView getIconView(NovelAdVvBottomDetailBtnView view) {
        return view.iconView;
    }

    public static android.view.View subtitleContainer(NovelAdVvBottomDetailBtnView view) {
        return view.subtitleContainer;
    }

    public static android.widget.TextView getSubtitleView(NovelAdVvBottomDetailBtnView view) {
        return view.subtitleView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_vv_bottom_detail_btn;
    }

}
