/*
 * Renders a download button whose label, icon and progress bar follow download states reported by
 * a Popup. showDownloadPrompt builds the popup and hands it to bindEndFrame, which picks the icon,
 * passes this view to the popup's addListener and makes clicks dismiss the popup and then call the
 * DownloadListener2. States then arrive in onItemSelected, which forwards each one to the optional
 * StateChangeListener and maps its ordinal to a label and a bar value through setDownloadProgress.
 * initData tints the background layer of the progress drawable.
 */
package com.baidu.searchbox.novel.ad.video.jv.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.example.novelaarmerge.R;
import com.lanmelor.AdUtils;
import com.lanmelor.ItemSelectionListener;
import com.lanmelor.Logger2;
import com.lanmelor.Popup;

import ad.ad.download.core.model.ad.state.DownloadState;

public class NovelAdJiliVideoDownloadBtnView extends BaseNovelCustomView implements ItemSelectionListener {
    public interface StateChangeListener {
        void onDownloadStateChanged(DownloadState state, int progress);
    }

    public ProgressBar progressBar;
    public TextView descText;
    public ImageView iconView;
    /**
     * Read at click time through getDownloadListener, so a listener set after bindEndFrame still
     * receives clicks; while it is null a click only dismisses the popup.
     */
    public DownloadListener2 downloadListener;
    /**
     * Optional observer that receives every state onItemSelected gets, even ordinals the switch
     * ignores, with null already replaced by STATE_NONE.
     */
    public StateChangeListener stateChangeListener;

    public interface DownloadListener2 {
        void onDownloadClick();
    }

    /** The download button's click, as the jili video view's listener names it. */
    public interface OnDownloadClickListener extends DownloadListener2 {
    }

    public NovelAdJiliVideoDownloadBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static DownloadListener2 getDownloadListener(NovelAdJiliVideoDownloadBtnView view) {
        return view.downloadListener;
    }

    @Override
    public void initAttributes(AttributeSet attrs) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_jili_video_download_btn;
    }

    @Override
    public void initViews() {
        this.progressBar = findViewById(R.id.pb_progress_bar_day);
        this.descText = findViewById(R.id.tv_desc);
        this.iconView = findViewById(R.id.iv_desc_icon);
    }

    @Override
    public void initData() {
        setProgressBackgroundColor();
    }

    /**
     * 设置进度条的背景色
     */
    public void setProgressBackgroundColor() {
        // getProgressBackground returns null unless the progress drawable is a LayerDrawable whose
        // background layer is a GradientDrawable, so the null check turns the tint into a no-op in
        // that case.
        GradientDrawable background = getProgressBackground(false);
        if (background != null) {
            int color = -32182 ;
            background.setColor(color);
        }
    }

    public void showDownloadPrompt(String title, String desc) {
        String button1Text = desc;
        String button2Text = title;
        String delayDisplay = "";
        String vastDisplay = "";

        // desc serves as both the popup text and the first button label, title becomes the second
        // button label, and the remaining text arguments stay empty.
        Popup downloadPopup = AdUtils.createPopup(desc, "", button1Text, "", button2Text, delayDisplay, vastDisplay);
        // With withProgress true and hasFiles false the icon is hidden, the label is left as it
        // is, and the popup listener and click handler are attached.
        bindEndFrame(true,false,downloadPopup);
        // Called only after bindEndFrame has passed this view to popup.addListener.
        downloadPopup.syncState();
    }
    /**
     * hasFiles controls the icon: with withProgress it shows the start icon, without it the link
     * icon, and when hasFiles is false the icon is hidden with its resource untouched.
     * withProgress true needs a non-null popup for the click and state wiring, while false only
     * sets the details label.
     */
    public void bindEndFrame(boolean withProgress, boolean hasFiles, Popup popup) {
        if (hasFiles) {
            if (withProgress) {
                if (this.iconView != null) {
                    this.iconView.setImageResource(R.drawable.novel_ic_ad_jili_end_frame_download_btn_start);
                }
            } else {
                if (this.iconView != null) {
                    this.iconView.setImageResource(R.drawable.novel_ic_ad_jili_end_frame_download_btn_link);
                }
            }
        }

        if (!withProgress) {
            setDesc("查看详情");
        }
        if (this.iconView != null) {
            this.iconView.setVisibility(hasFiles ? View.VISIBLE : View.GONE);
        }
        // Each call with a popup calls addListener again and replaces this view's click handler,
        // so binding the same popup twice registers this view twice.
        if (withProgress && popup != null) {
            popup.addListener(this);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is dismissed before the download listener runs.
                    popup.dismiss();
                    if (getDownloadListener(NovelAdJiliVideoDownloadBtnView.this) != null) {
                        getDownloadListener(NovelAdJiliVideoDownloadBtnView.this).onDownloadClick();
                    }
                }
            });
        }
    }

    @Override
    public void onDetach() {
    }

    public void setListener(DownloadListener2 listener) {
        this.downloadListener = listener;
    }

    public void setStateChangeListener(StateChangeListener listener) {
        this.stateChangeListener = listener;
    }

    public void setText(String text) {
        if (this.descText != null) {
            this.descText.setText(text);
        }
    }

    public void setDesc(String desc) {
        if (this.descText != null) {
            this.descText.setText(desc);
        }
    }

    /**
     * progressBar must have been found by initViews before this is called.
     */
    public void onShow() {
        this.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemSelected(DownloadState state, int progress) {
        // Null becomes STATE_NONE before both the listener and the switch see it, so neither
        // handles null.
        if (state == null) {
            state = DownloadState.STATE_NONE;
        }
        // The listener is notified before the label changes.
        if (stateChangeListener != null) {
            stateChangeListener.onDownloadStateChanged(state, progress);
        }
        // branches follow the declaration order of DownloadState
        switch (state.ordinal()) {
            case 0:
                descText.setText("立即下载");
                setDownloadProgress(0);
                break;
            case 1:
                descText.setText(progress + "%");
                setDownloadProgress(progress);
                break;
            case 2:
                descText.setText("继续下载");
                setDownloadProgress(progress);
                break;
            // Completed states pass 100, which setDownloadProgress turns into 0, so the bar is
            // drawn empty beside the label.
            case 4:
                descText.setText("立即安装");
                setDownloadProgress(100);
                break;
            case 7:
                descText.setText("重新下载");
                setDownloadProgress(0);
                break;
            case 8:
            case 9:
                descText.setText("立即打开");
                setDownloadProgress(100);
                break;
            case 10:
                descText.setText(progress + "%");
                setDownloadProgress(progress);
                break;
            default:
                break;
        }
    }

    public void setDownloadProgress(int progress) {
        // 100 is mapped to 0, so a full bar is never shown: install and open states get an empty
        // bar, and a downloading state at 100 resets the bar as well. Other values, including
        // negatives or values above 100, go to ProgressBar.setProgress unchanged, and it clamps
        // them to its range.
        if (progress == 100) {
           progress = 0;
        }

        if (this.progressBar != null) {
            this.progressBar.setProgress(progress);
        }
    }

    public GradientDrawable getProgressBackground(boolean isSecond) {
        GradientDrawable background = null;
        // A null progressBar, a drawable that is not a LayerDrawable, or a background layer of
        // another type throws here; the exception is logged and null is returned. A missing
        // background layer also yields null.
        try {
            LayerDrawable layerDrawable = (LayerDrawable) this.progressBar.getProgressDrawable();
            background = (GradientDrawable) layerDrawable.findDrawableByLayerId(android.R.id.background);
        } catch (Exception e) {
            Logger2.logError(e.toString());
        }
        return background;
    }
    @Override
    public boolean supportsTheme() {
        return true;
    }
}
