/*
 * Renders the download button shown on a video ad's end frame and keeps it in step with download
 * progress. A Popup given to setDownloadMode receives this view as a listener and pushes events
 * into onItemSelected. Each event goes first to the optional state-change listener, then is mapped
 * by ordinal to a label, an icon, a pie progress and a background shadow bar. A click dismisses
 * the popup and notifies the download listener. initData and updateTheme recolor the button and
 * ask the popup to resync its state.
 */
package com.baidu.searchbox.novel.ad.video.jv.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import ad.ad.download.core.model.ad.state.DownloadState;
import com.baidu.searchbox.novel.ad.inner.widget.sub.PieProgressBar;
import com.baidu.searchbox.novel.common.ui.cardview.RelativeCardView;
import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.example.novelaarmerge.R;
import com.lanmelor.AdJiliDownloadClickListener;
import com.lanmelor.Popup;
import com.lanmelor.ItemSelectionListener;
import com.lanmelor.LogUtil;

/**
 * Shared state is the child views bound in initViews plus the listener and popup fields further
 * down; most methods null-check the views so they tolerate running before binding.
 */
public class NovelAdJiliVideoEndFrameDownloadBtnView extends BaseNovelCustomView implements ItemSelectionListener {
  public TextView descText;
  public RelativeCardView rootLayout;
  public PieProgressBar pieProgressBar;
  /**
   * Horizontal bar drawn behind the button; its background layer is recolored by
   * applyDefaultColors.
   */
  public ProgressBar shadowProgressBar;
  public ImageView iconView;

  public NovelAdJiliVideoEndFrameDownloadBtnView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void initAttributes(AttributeSet attrs) {
  }

  @Override
  public void initData() {
    applyDefaultColors();
  }

  public interface ClickCallback {

  }

  /**
   * Reads the layer with id android.R.id.background from the shadow bar's LayerDrawable. If the
   * bar is unbound, or either cast fails, the exception is logged and null is returned, so callers
   * must check for null.
   */
  public GradientDrawable getGradientDrawable() {
    GradientDrawable gradientDrawable;
    try {
      LayerDrawable layerDrawable = (LayerDrawable) shadowProgressBar.getProgressDrawable();
      gradientDrawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(android.R.id.background);
    } catch (Exception exc) {
      LogUtil.error(exc.toString());
      gradientDrawable = null;
    }
    return gradientDrawable;
  }

  public void setCallback(ClickCallback callback) {
  }

  public void setListener(NovelAdJiliVideoDownloadBtnView.DownloadListener2 downloadListener) {
    this.downloadListener = downloadListener;
  }

  public void setStateChangeListener(NovelAdJiliVideoDownloadBtnView.StateChangeListener stateChangeListener) {
    this.stateChangeListener = stateChangeListener;
  }

  @Override
  public void onDetach() {

  }

  /**
   * Subscribes and installs the click handler only for a non-null popup; passing null clears
   * downloadMode but keeps any handler set earlier.
   */
  public void setDownloadMode(final Popup popup) {
    this.downloadMode = popup;
    if (this.downloadMode != null && popup != null) {
      this.downloadMode.addListener(this);
      setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          // The popup is dismissed before the listener hears of the click. The listener is cast to
          // AdJiliDownloadClickListener, so it must implement that type as well.
          popup.dismiss();
          if (getDownloadListener(NovelAdJiliVideoEndFrameDownloadBtnView.this) != null) {
            ((AdJiliDownloadClickListener) getDownloadListener(NovelAdJiliVideoEndFrameDownloadBtnView.this)).onDownloadClick();
          }
        }
      });
    }
  }


  @Override
  public void initViews() {
    this.rootLayout = (RelativeCardView) findViewById(R.id.download_btn_root_layout);
    this.pieProgressBar = (PieProgressBar) findViewById(R.id.download_btn_progress_bar);
    this.iconView = (ImageView) findViewById(R.id.download_btn_icon);
    this.descText = (TextView) findViewById(R.id.download_btn_desc);
    this.shadowProgressBar = (ProgressBar) findViewById(R.id.pb_progress_bar_day);
    this.shadowProgressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public int getLayoutId() {
    return R.layout.novel_view_ad_jili_end_frame_download_btn;
  }

  public boolean shouldClipChildren() {
    return false;
  }

  public NovelAdJiliVideoDownloadBtnView.DownloadListener2 downloadListener;
  public NovelAdJiliVideoDownloadBtnView.StateChangeListener stateChangeListener;
  public Popup downloadMode;

  @SuppressLint("DefaultLocale")
  @Override
  public void onItemSelected(DownloadState state, int test) {
    if (state == null) {
      state = DownloadState.STATE_NONE;
    }
    if (stateChangeListener != null) {
      stateChangeListener.onDownloadStateChanged(state, test);
    }
    // Download states are matched by their ordinal position
    switch (state.ordinal()) {
      // Ordinals 1 and 10 show a percentage label with the pie visible and the icon hidden. For
      // test 42, both the label and the two bars show 42.
      case 1:
      case 10:
        if (descText != null) {
          descText.setText(String.format("已下载%d%%", test));
        }
        updatePieProgress(true, test);
        updateIcon(false, 0);
        break;
      // The pie is hidden, but the shadow bar keeps the current percentage.
      case 2:
        if (descText != null) {
          descText.setText("继续下载");
        }
        updatePieProgress(false, test);
        updateIcon(true, R.drawable.novel_ic_ad_jili_end_frame_download_btn_pause);
        break;
      case 4:
        if (descText != null) {
          descText.setText("立即安装");
        }
        // Passing 100 hides the pie and, through setDownloadShadowProgress, empties the shadow
        // bar.
        updatePieProgress(false, 100);
        updateIcon(true, R.drawable.novel_ic_ad_jili_end_frame_download_btn_finish);
        break;

      case 0:
        if (descText != null) {
          descText.setText("立即下载");
        }
        updatePieProgress(false, 0);
        updateIcon(true, R.drawable.novel_ic_ad_jili_end_frame_download_btn_start);
        break;
      // Both branches reset progress to 0 and show the start icon; only the label write depends on
      // descText.
      case 7:
        if (descText == null) {
          updatePieProgress(false, 0);
          updateIcon(true, R.drawable.novel_ic_ad_jili_end_frame_download_btn_start);
          break;
        } else {
          descText.setText("重新下载");
          updatePieProgress(false, 0);
          updateIcon(true, R.drawable.novel_ic_ad_jili_end_frame_download_btn_start);
          break;
        }
      case 8:
        if (descText != null) {
          descText.setText("立即打开");
        }
        updatePieProgress(false, 100);
        updateIcon(true, R.drawable.novel_ic_ad_jili_end_frame_download_btn_open);
        break;
      // Ordinal 9 renders exactly as ordinal 8.
      case 9:
        if (descText != null) {
          descText.setText("立即打开");
        }
        updatePieProgress(false, 100);
        updateIcon(true, R.drawable.novel_ic_ad_jili_end_frame_download_btn_open);
        break;
      default:
        break;
    }
  }


  /**
   * The pie gets the value only while it is shown, but the shadow bar is always updated, even when
   * the pie is hidden.
   */
  public void updatePieProgress(boolean show, int progress) {
    if (this.pieProgressBar != null) {
      if (show) {
        this.pieProgressBar.setProgress(progress, 0, -1);
        this.pieProgressBar.setVisibility(View.VISIBLE);
      } else {
        this.pieProgressBar.setVisibility(View.GONE);
      }
    }
    setDownloadShadowProgress(progress);
  }

  /**
   * A resId of 0 keeps the current image. When hiding, a non-zero image is still set, so it is
   * already in place when the icon is shown again.
   */
  public void updateIcon(boolean visible, int resId) {
    ImageView imageView = this.iconView;
    if (imageView != null) {
      if (visible) {
        if (resId != 0) {
          imageView.setImageResource(resId);
        }
        this.iconView.setVisibility(View.VISIBLE);
      } else {
        imageView.setVisibility(View.GONE);
        if (resId != 0) {
          this.iconView.setImageResource(resId);
        }
      }
    }
  }

  @Override
  public boolean supportsTheme() {
    return true;
  }

  /**
   * For example, 100 becomes 0 and 42 stays 42, so the bar fills during a download and clears once
   * it finishes.
   */
  public void setDownloadShadowProgress(int progress) {
    // A finished download leaves the shadow bar empty
    if (progress == 100) {
      progress = 0;
    }
    ProgressBar proBar = this.shadowProgressBar;
    if (proBar != null) {
      proBar.setProgress(progress);
    }
  }

  public void setText(String text) {
    if (this.descText != null) {
      this.descText.setText(text);
    }
  }

  /**
   * Applies a fixed card and shadow-background color and white text (-1), then lets the popup
   * resync so the label matches the current download state.
   */
  public void applyDefaultColors() {
    if (this.rootLayout != null) {
      this.rootLayout.setCardBackgroundColor(-32182);
    }
    if (this.descText != null) {
      this.descText.setTextColor(-1);
    }
    if (this.downloadMode != null) {
      this.downloadMode.syncState();
    }

    GradientDrawable gradientDrawable = getGradientDrawable();
    if (gradientDrawable != null) {
      gradientDrawable.setColor(-32182);
    }
  }

  /**
   * Unlike applyDefaultColors, this dereferences shadowProgressBar without a check, so initViews
   * must already have run. It also leaves the shadow bar's background layer uncolored.
   */
  @Override
  public void updateTheme() {
    this.shadowProgressBar.setVisibility(View.VISIBLE);
    if (this.rootLayout != null) {
      this.rootLayout.setCardBackgroundColor(-32182);
    }
    if (this.downloadMode != null) {
      this.downloadMode.syncState();
    }
    if (this.descText != null) {
      this.descText.setTextColor(-1);
    }
  }

  /**
   * Static accessor used by the anonymous click handler in setDownloadMode to read
   * downloadListener.
   */
  public static NovelAdJiliVideoDownloadBtnView.DownloadListener2 getDownloadListener(NovelAdJiliVideoEndFrameDownloadBtnView btnView) {
    return btnView.downloadListener;
  }


}
