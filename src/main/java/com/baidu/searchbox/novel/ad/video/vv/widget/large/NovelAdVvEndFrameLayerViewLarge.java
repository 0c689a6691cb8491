/*
 * An end-frame overlay for a video ad with an icon, a name, a description, a grade, rating stars,
 * a count text, and next-page, replay and download buttons. initViews finds the views, and
 * bindListeners sends clicks from the overlay, icon, name, next-page and replay views to onClick.
 * onClick casts the listener to FeedTailAdHandler and forwards each click to it. The replay button
 * also restarts the player and logs an analytics event. updateTheme picks colors by night mode and
 * resets the rating-star drawables. listener, videoPlayer and imageUrl are public and are never
 * assigned in this file, so the owner must set them.
 */
package com.baidu.searchbox.novel.ad.video.vv.widget.large;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.searchbox.discovery.novel.video.view.NovelRatingStarView;
import com.baidu.searchbox.novel.ad.video.vv.widget.NovelAdVvNextPageBtnView;
import com.baidu.searchbox.novel.ad.video.vv.widget.NovelAdVvReplayBtnView;
import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.baidu.searchbox.novel.common.widget.NovelDownloadBtnDefaultView;
import com.baidu.searchbox.novel.common.widget.NovelNoPaddingTextView;
import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.baidu.searchbox.noveladapter.videoplayer.NovelBaseVideoPlayer;
import com.example.novelaarmerge.R;
import com.lanmelor.AppEnvironment;
import com.lanmelor.ColorResolver;
import com.lanmelor.Analytics;
import com.lanmelor.FeedTailAdHandler;
import com.lanmelor.FeedTailClickListener;

import app.ad.model2.ReaderManager;
import novel.download.state.ad.AdAction;
import novel.core.reader.business.ad.stat.ScreenKind;
import novel.core.reader.business.ad.stat.StatTarget;

public class NovelAdVvEndFrameLayerViewLarge extends BaseNovelCustomView {

    public View rootLayout;
    /**
     * Replay is skipped while this is null, but the click is still reported if a listener is set.
     */
    public NovelBaseVideoPlayer videoPlayer;
    public NovelContainerImageView iconImage;
    public NovelNoPaddingTextView nameText;
    public NovelNoPaddingTextView descText;
    public NovelNoPaddingTextView gradeText;
    public NovelRatingStarView ratingStar;
    public NovelNoPaddingTextView numDesText;
    public NovelAdVvNextPageBtnView nextPageBtn;
    public NovelAdVvReplayBtnView replayBtn;
    public NovelDownloadBtnDefaultView downloadBtn;
    /**
     * Every click casts this to FeedTailAdHandler, so any other FeedTailClickListener implementation
     * fails with a ClassCastException on the first handled click.
     */
    public FeedTailClickListener listener;
    /**
     * Read only by updateTheme, which skips the icon when this is empty or null.
     */
    public String imageUrl;

    public NovelAdVvEndFrameLayerViewLarge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_vv_end_frame_layer_large;
    }

    @Override
    public void initViews() {
        rootLayout = findViewById(R.id.end_frame_root_layout);
        iconImage = (NovelContainerImageView) findViewById(R.id.sdv_icon);
        nameText = (NovelNoPaddingTextView) findViewById(R.id.tv_name);
        downloadBtn = (NovelDownloadBtnDefaultView) findViewById(R.id.novel_btn);
        nextPageBtn = (NovelAdVvNextPageBtnView) findViewById(R.id.novel_next_page_btn);
        replayBtn = (NovelAdVvReplayBtnView) findViewById(R.id.novel_replay_btn);
        descText = (NovelNoPaddingTextView) findViewById(R.id.tv_desc);
        LinearLayout gradeLayout = (LinearLayout) findViewById(R.id.ll_grade);
        gradeText = (NovelNoPaddingTextView) findViewById(R.id.tv_grade_text);
        ratingStar = (NovelRatingStarView) findViewById(R.id.nrs_grade_star);
        numDesText = (NovelNoPaddingTextView) findViewById(R.id.tv_num_des);
    }

    @Override
    public void bindListeners() {
        // The overlay itself is registered so that taps outside the child views reach the hot-area
        // branch of onClick.
        setOnClickListener(this);
        // Each child may be missing from the layout, so listeners are attached only to views that
        // were found.
        if (iconImage != null) {
            iconImage.setOnClickListener(this);
        }
        if (nameText != null) {
            nameText.setOnClickListener(this);
        }
        if (nextPageBtn != null) {
            nextPageBtn.setOnClickListener(this);
        }
        if (replayBtn != null) {
            replayBtn.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity. With a null listener, every branch except replay does
        // nothing.
        if (v == null) {
            return;
        } else if (v == iconImage) {
            if (listener != null) {
                ((FeedTailAdHandler) listener).onIconClick();
            }
        } else if (v == nameText) {
            if (listener != null) {
                ((FeedTailAdHandler) listener).onUsernameClick();
            }
        } else if (v == nextPageBtn) {
            if (listener != null) {
                ((FeedTailAdHandler) listener).onTurnToNextPage();
            }
        } else if (v == replayBtn) {
            // 点击重播
            if (videoPlayer != null) {
                // The player restarts whether or not a listener is set.
                videoPlayer.replay();
            }
            if (listener != null) {
                ((FeedTailAdHandler) listener).reportClick("replay");
                // The direction argument depends on the reader's turnDirection: a value of 2 sends
                // "0", and any other value, such as 1, sends "1". The event is logged only after
                // reportClick has run.
                Analytics.trackAdEvent(AdAction.CLICK, ScreenKind.FEEDPAGE_TAIL, StatTarget.TAIL_REPLAY_BUTTON,
                        ((FeedTailAdHandler) listener).extra,
                        ReaderManager.getInstance(AppEnvironment.getContext()).turnDirection == 2 ? "0" : "1",
                        null, null, "0");
            }
        } else if (listener != null) {
            ((FeedTailAdHandler) listener).onHotAreaClick();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initAttributes(AttributeSet attrs) {

    }

    @Override
    public boolean supportsTheme() {
        return true;
    }

    @Override
    public void updateTheme() {
        // Night mode is read once, and each view then takes one of its two fixed values.
        final boolean isNight = isNightMode();
        if (this.rootLayout != null) {
            // The four text views below share one night/day color pair, so they always change
            // together.
            this.rootLayout.setBackgroundColor(isNight ? 0xcc000000 : 0x99000000);
        }
        if (this.iconImage != null && !TextUtils.isEmpty(this.imageUrl)) {
            this.iconImage.setImageURI(this.imageUrl);
        }
        if (nameText != null) {
            nameText.setTextColor(isNight ? 0x7fffffff : 0xffffffff);
        }
        if (descText != null) {
            descText.setTextColor(isNight ? 0x7fffffff : 0xffffffff);
        }
        if (gradeText != null) {
            gradeText.setTextColor(isNight ? 0x7fffffff : 0xffffffff);
        }
        if (numDesText != null) {
            numDesText.setTextColor(isNight ? 0x7fffffff : 0xffffffff);
        }
        if (ratingStar != null) {
            // The same drawable ids are used in both modes, and they are looked up again and
            // applied on every theme update.
            Drawable selectDrawable = ColorResolver.
                    getDrawableById(R.drawable.novel_video_end_frame_color);
            Drawable unselectDrawable = ColorResolver.
                    getDrawableById(R.drawable.novel_video_end_frame_gray);
            ratingStar.setStarColorDrawable(selectDrawable);
            ratingStar.setStarGrayDrawable(unselectDrawable);
        }
    }
}
