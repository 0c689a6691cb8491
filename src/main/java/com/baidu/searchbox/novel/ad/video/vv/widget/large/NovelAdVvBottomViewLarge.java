/*
 * Fills and themes the bottom bar of a large video ad: an icon, a name, a title, and either a
 * download button or a detail button. bindData stores the icon choice and URL, fills the texts,
 * picks the button and keeps the click tracker, then calls updateTheme and shows the bar.
 * updateTheme reloads the icon from the stored fields, so a later theme refresh draws it again.
 * onClick routes clicks on the bar and its parts to the tracker, and releaseButtons animates
 * whichever button is visible.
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
import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.baidu.searchbox.novel.common.widget.NovelNoPaddingTextView;
import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.example.novelaarmerge.R;
import com.lanmelor.DetailButtonClickListener;
import com.lanmelor.DetailUrlTracker;
import com.lanmelor.Popup;
import com.lanmelor.ImageLoader2;
import com.lanmelor.NovelAdClickListener;
import com.lanmelor.AdRequestBase;
import com.lanmelor.ThemeUtils2;

public class NovelAdVvBottomViewLarge extends BaseNovelCustomView {

    public ImageView iconBitmap;

    /**
     * 是否使用iconBitmap作为底部view图标
     */
    public boolean useBitmapIcon;

    /**
     * 图标地址，加载或重新加载主题图标使用
     */
    public String iconUrl;

    /**
     * Used only when useBitmapIcon is false; it is loaded by URI and made visible only for a
     * non-empty iconUrl.
     */
    public NovelContainerImageView iconImage;

    public TextView nameText;

    public NovelNoPaddingTextView titleText;

    /**
     * Set by bindData; onClick makes one track call on it for each click.
     */
    public DetailUrlTracker listener;

    public NovelAdVvBottomDetailBtnView detailBtnView;

    public NovelAdVvBottomDownloadBtnView downloadView;

    public NovelAdVvBottomViewLarge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initAttributes(AttributeSet attrs) {

    }

    @Override
    public void initViews() {
        iconBitmap = (ImageView) findViewById(R.id.iv_icon_bitmap);
        iconImage = (NovelContainerImageView) findViewById(R.id.sdv_icon);
        nameText = (TextView) findViewById(R.id.tv_name);
        titleText = (NovelNoPaddingTextView) findViewById(R.id.tv_title);
        detailBtnView = (NovelAdVvBottomDetailBtnView) findViewById(R.id.bottom_detail_btn_view);
        downloadView = (NovelAdVvBottomDownloadBtnView) findViewById(R.id.bottom_download_btn_view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_vv_bottom_large;
    }

    @Override
    public void bindListeners() {
        // The bar and three of its children share this handler. bindData gives the detail and
        // download buttons their own listeners, so clicks on those buttons go to those listeners
        // instead.
        this.setOnClickListener(this);
        iconImage.setOnClickListener(this);
        nameText.setOnClickListener(this);
        titleText.setOnClickListener(this);
    }

    @Override
    public void updateTheme() {
        boolean isNight = ThemeUtils2.isNightMode();
        // The icon is loaded here as well as in bindData, so a theme refresh requests iconUrl
        // again. useBitmapIcon chooses between the plain ImageView loaded through ImageLoader2 and
        // the container image view loaded by URI.
        if (useBitmapIcon) {
            if (iconBitmap != null) {
                ImageLoader2.loadImageView(iconBitmap, iconUrl);
                iconBitmap.setVisibility(View.VISIBLE);
            }
        } else {
            // An empty URL leaves the container image and its visibility unchanged, while the
            // bitmap branch passes iconUrl to ImageLoader2 without that check.
            if (iconImage != null && !TextUtils.isEmpty(iconUrl)) {
                iconImage.setImageURI(iconUrl);
                iconImage.setVisibility(View.VISIBLE);
            }
        }
        if (nameText != null) {
            nameText.setTextColor(isNight ? 0xFF999999 : 0xFFFFFFFF);
        }
        if (titleText != null) {
            titleText.setTextColor(isNight ? 0x7FFFFFFF : 0xFFFFFFFF);
        }
    }

    public void bindData(boolean useBitmapIcon, String iconUrl, String name, String title, Popup task, AdRequestBase data,
                         DetailUrlTracker listener, NovelAdInnerDetailBtnView.DetailBtnCallback detailBtnViewClickListener,
                         NovelAdVvBottomDownloadBtnView.DownloadCallback downloadCallback) {
        // Both values are stored first so that the updateTheme call at the end, and any later
        // theme refresh, load the same icon.
        this.useBitmapIcon = useBitmapIcon;
        this.iconUrl = iconUrl;
        if (useBitmapIcon) {
            if (iconBitmap != null) {
                ImageLoader2.loadImageView(iconBitmap, iconUrl);
                iconBitmap.setVisibility(View.VISIBLE);
            }
        } else {
            if (iconImage != null && !TextUtils.isEmpty(iconUrl)) {
                iconImage.setImageURI(iconUrl);
                iconImage.setVisibility(View.VISIBLE);
            }
        }

        if (nameText != null) {
            nameText.setText(name);
        }
        if (titleText != null) {
            titleText.setTextNoPadding(title);
        }
        // A non-null task selects the download button and otherwise the detail button is used, so
        // this call makes at most one of the two visible.
        if (task != null) {
            if (downloadView != null) {
                downloadView.setDownloadMode(task);
                task.syncState();
                downloadView.setListener(new DetailButtonClickListener(this, data));
                downloadView.setCallback(downloadCallback);
                downloadView.setVisibility(View.VISIBLE);
            }
        } else if (detailBtnView != null) {
            detailBtnView.setOnClickListener(new NovelAdClickListener(this, data));
            detailBtnView.setCallback(detailBtnViewClickListener);
            detailBtnView.setVisibility(View.VISIBLE);
        }

        this.listener = listener;
        // Applies the text colors for the current mode to the newly bound texts. setVisibility
        // then reveals the whole bar, which this class never hides.
        updateTheme();
        setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity, and any other registered view, including the bar itself,
        // goes to trackHotArea. With no listener every click is ignored.
        if (v != null) {
            if (v == iconImage) {
                if (listener != null) {
                    listener.trackIcon();
                }
            } else if (v == nameText) {
                if (listener != null) {
                    listener.trackUsername();
                }
            } else if (v == titleText) {
                if (listener != null) {
                    listener.trackTitle();
                }
            } else {
                if (listener != null) {
                    listener.trackHotArea();
                }
            }
        }
    }

    /**
     * Each button is animated only while it is visible, and bindData decides which one to show by
     * whether a download task was passed.
     */
    public void releaseButtons() {
        if (detailBtnView != null && detailBtnView.getVisibility() == View.VISIBLE) {
            detailBtnView.startAnimation();
        }
        if (downloadView != null && downloadView.getVisibility() == View.VISIBLE) {
            downloadView.startProgressAnimation();
        }
    }

    @Override
    public void onDetach() {

    }

    @Override
    public boolean supportsTheme() {
        return true;
    }

}
