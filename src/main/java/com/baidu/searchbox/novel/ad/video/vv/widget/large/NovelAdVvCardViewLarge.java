/*
 * An ad card that shows an icon, a name and a description, plus either a download button or a
 * detail button. bindData fills the views and picks the button: the download button if a download
 * task is passed, otherwise the detail button. It then stores the click tracker and the close
 * callback, applies the theme and shows the card. Clicks on the card and its child views go
 * through onClick to the tracker. bindListeners calls setOnClickListener on the icon, name,
 * description and close views without null checks, so initViews must have found all of them first.
 */
package com.baidu.searchbox.novel.ad.video.vv.widget.large;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerDetailBtnView;
import com.baidu.searchbox.novel.ad.video.vv.widget.NovelAdVvBottomDetailBtnView;
import com.baidu.searchbox.novel.ad.video.vv.widget.NovelAdVvBottomDownloadBtnView;
import com.baidu.searchbox.novel.common.ui.cardview.RelativeCardView;
import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.baidu.searchbox.novel.common.widget.NovelNoPaddingTextView;
import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.example.novelaarmerge.R;
import com.lanmelor.CardDetailClickListener;
import com.lanmelor.CardDownloadListener;
import com.lanmelor.DetailUrlTracker;
import com.lanmelor.DownloadTask2;
import com.lanmelor.ThemeUtils2;

public class NovelAdVvCardViewLarge extends BaseNovelCustomView {
	public RelativeCardView rootCard;
    public NovelContainerImageView iconImage;
    public TextView nameText;
    public NovelNoPaddingTextView descText;
    public NovelAdVvBottomDetailBtnView detailBtnView;
    public NovelAdVvBottomDownloadBtnView downloadBtnView;
    /**
     * Set by bindData and read by onClick. Until bindData runs, clicks on the icon, name,
     * description or card do nothing, and close only hides the card.
     */
    public DetailUrlTracker listener;
    /**
     * Kept so that updateTheme can load the icon again on every theme change.
     */
    public String imageUrl;
    public ImageView closeIcon;
    /**
     * Called after the close icon has hidden the card. It may be null.
     */
    public MaskCallback callback;

	public NovelAdVvCardViewLarge(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.novel_view_ad_vv_card_large;
	}

	@Override
	public void initViews() {
		rootCard = (RelativeCardView) findViewById(R.id.root_layout);
        iconImage = (NovelContainerImageView) findViewById(R.id.sdv_icon);
        nameText = (TextView) findViewById(R.id.tv_name);
        descText = (NovelNoPaddingTextView) findViewById(R.id.tv_title);
        detailBtnView = (NovelAdVvBottomDetailBtnView) findViewById(R.id.card_detail_btn_view);
        // findViewById returns null when the inflated layout lacks the id, so the card styling is
        // applied only to buttons that exist.
        if (detailBtnView != null) {
            detailBtnView.applyCardStyle();
        }
        downloadBtnView = (NovelAdVvBottomDownloadBtnView) findViewById(R.id.card_download_btn_view);
        if (downloadBtnView != null) {
            downloadBtnView.applyCardLayout();
        }
        closeIcon = (ImageView) findViewById(R.id.iv_close);
	}

	@Override
	public void bindListeners() {
		setOnClickListener(this);
		iconImage.setOnClickListener(this);
        nameText.setOnClickListener(this);
        descText.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
	}
	
	/**
	 * Only one button branch runs, and the other button's visibility is left as it was. For
	 * example, a non-null downloadTask with a null downloadBtnView does nothing here and does not
	 * fall back to the detail button.
	 */
	public void bindData(String iconUrl, String titleName, String titleText,
                                            DownloadTask2 downloadTask,
                                            DetailUrlTracker onlineCardOnClickListener,
                                            NovelAdInnerDetailBtnView.DetailCallback buyOnClickListener,
                                            NovelAdVvBottomDownloadBtnView.DownloadCallback downloadCallback,
                                            MaskCallback maskCallback) {
        imageUrl = iconUrl;
        // An empty or null URL leaves whatever image the view already holds.
        if (iconImage != null && !TextUtils.isEmpty(iconUrl)) {
            iconImage.setImageURI(iconUrl);
        }
        if (nameText != null) {
            nameText.setText(titleName);
        }
        if (descText != null) {
            descText.setTextNoPadding(titleText);
        }
        if (downloadTask != null) {
            if (downloadBtnView != null) {
                downloadBtnView.setDownloadMode(downloadTask);
                downloadTask.syncState();
                // The listener gets the tracker from the parameter directly, because the listener
                // field is assigned further down.
                downloadBtnView.setListener(new CardDownloadListener(this, onlineCardOnClickListener));
                downloadBtnView.setCallback(downloadCallback);
                downloadBtnView.updateTheme();
                downloadBtnView.setVisibility(VISIBLE);
            }
        } else if (detailBtnView != null) {
            detailBtnView.setOnClickListener(new CardDetailClickListener(this, onlineCardOnClickListener));
            detailBtnView.setCallback(buyOnClickListener);
            detailBtnView.updateTheme();
            detailBtnView.setVisibility(VISIBLE);
        }
        listener = onlineCardOnClickListener;
        callback = maskCallback;
        // imageUrl is already set, so updateTheme sets the icon URI a second time as well as
        // applying the colors.
        updateTheme();
        setVisibility(VISIBLE);
    }
	
	@Override
	public void updateTheme() {
        // Night mode is read on each call, and every view takes one of two fixed values from it.
        final boolean isNight = ThemeUtils2.isNightMode();
        if (iconImage != null && !TextUtils.isEmpty(imageUrl)) {
            iconImage.setImageURI(imageUrl);
        }
        if (rootCard != null) {
            rootCard.setCardBackgroundColor(isNight ? 0xff222222 : 0xffffffff);
        }
        if (nameText != null) {
            nameText.setTextColor(isNight ? 0xff666666 : 0xff000000);
        }
        if (descText != null) {
            descText.setTextColor(isNight ? 0xff444444 : 0xff333333);
        }
        if (closeIcon != null) {
            closeIcon.setImageResource(isNight ?
                    R.drawable.novel_ic_video_card_close_icon_night : R.drawable.novel_ic_video_card_close_icon_day);
        }
    }
	
	@Override
	public void onClick(View v) {
        // Views are matched by identity in this order. Any other registered view, which here is
        // only the card itself, falls through to onCardClick.
        if (v == null) {
            return;
        } else if (v == iconImage) {
            if (listener != null) {
                listener.onIconClick();
            }
        } else if (v == nameText) {
            if (listener != null) {
                listener.onNameClick();
            }
        } else if (v == descText) {
            if (listener != null) {
                listener.onTitleClick();
            }
        } else if (v == closeIcon) {
            // The card is hidden first, whether or not a tracker or callback is set. Then the
            // "cardclose" click is reported and the callback is notified.
            setVisibility(GONE);
            if (listener != null) {
                listener.reportClick("cardclose");
            }
            if (callback != null) {
                callback.onClose();
            }
        } else if (listener != null) {
            listener.onCardClick();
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
	
	/**
	 * Lets the owner react when the user closes the card with the close icon.
	 */
	public interface MaskCallback {
        void onClose();
    }
}
