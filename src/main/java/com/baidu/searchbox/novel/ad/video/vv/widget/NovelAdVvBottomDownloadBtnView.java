/*
 * A download button for the video ad bottom bar that shows a download task's state through text, a
 * pie progress bar and an icon, tinted for day or night mode. setDownloadMode registers the view
 * as the task's ItemSelectionListener and installs a click handler. State callbacks then arrive at
 * onItemSelected, and clicks call dispatchStatus and then the optional ActionListener. Two flags,
 * resetPending and clickBlocked, decide what updateTheme does. Every update method skips child
 * views that are still null, so nothing is drawn until initViews has bound them.
 */
package com.baidu.searchbox.novel.ad.video.vv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ad.ad.download.core.model.ad.state.DownloadState;

import com.baidu.searchbox.novel.ad.inner.widget.sub.PieProgressBar;
import com.baidu.searchbox.novel.common.ui.cardview.RelativeCardView;
import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.example.novelaarmerge.R;
import com.lanmelor.DownloadBtnListener;
import com.lanmelor.Popup;
import com.lanmelor.ItemSelectionListener;
import com.lanmelor.ColorResolver;
import com.lanmelor.LogUtil;
import com.lanmelor.NovelUtils4;

/**
 * 下载 按钮
 */
public class NovelAdVvBottomDownloadBtnView extends BaseNovelCustomView implements ItemSelectionListener {
    /**
     * Bound in initViews. They stay null if the layout lacks the id, and each method that uses
     * them checks for null first.
     */
    public PieProgressBar progressBar;
    public TextView descView;
    public ImageView iconView;
    public RelativeCardView rootLayout;
    /**
     * While true and no reset is pending, updateTheme leaves the current colours alone.
     */
    public boolean clickBlocked = false;
    /**
     * Set by setDownloadMode. resetToDefault and applyColors ask it to syncState after
     * recolouring.
     */
    public Popup downloadTask;
    public ActionListener listener;
    /**
     * Set by markResetPending and cleared only by resetToDefault. While true, updateTheme applies
     * the highlight colours instead of the defaults.
     */
    public boolean resetPending = false;

    public NovelAdVvBottomDownloadBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void markResetPending() {
        resetPending = true;
    }

    @Override
    public boolean supportsTheme() {
        return true;
    }

    @Override
    public void onDetach() {
        // Empty implementation
    }

    public boolean isHidden() {
        return false;
    }

    @Override
    public void initData() {
        // Initial data only paints the default colours, which also clears both flags.
        resetToDefault();
    }

    /**
     * Clears clickBlocked, then animates the root layout from the default background of
     * resetToDefault to the highlight background of applyColors. DownloadBtnListener receives the
     * animation callbacks. If starting the animation throws, the error is logged and the current
     * colours remain.
     */
    public void startProgressAnimation() {
        final boolean night = isNightMode();

        clickBlocked = false;
        try {
            ColorResolver.animateBackgroundColor(
                    rootLayout,
                    night ? 0x19FFFFFF : 0x33FFFFFF,
                    night ? 0xFF773214 : 0xFFFF5519,
                    1000,
                    new DownloadBtnListener(this)
            );
        } catch (Exception e) {
            LogUtil.error(e.toString());
        }
    }

    /**
     * Clears both flags, so the next updateTheme repaints defaults unless markResetPending is
     * called again.
     */
    public void resetToDefault() {
        boolean night = isNightMode();
        if (rootLayout != null) {
            rootLayout.setCardBackgroundColor(night ? 0x19FFFFFF : 0x33FFFFFF);
        }
        if (descView != null) {
            descView.setTextColor(night ? 0x7FFFFFFF : 0xFFFFFFFF);
        }
        resetPending = false;
        clickBlocked = false;
        if (downloadTask != null) downloadTask.syncState();
    }

    /**
     * Uses the same text colour as resetToDefault; only the card background differs, switching to
     * the highlight colour. Unlike resetToDefault it leaves both flags unchanged, so repeated
     * updateTheme calls keep applying it until resetToDefault runs.
     */
    public final void applyColors() {
        boolean night = isNightMode();
        if (rootLayout != null) {
            rootLayout.setCardBackgroundColor(night ? 0xFF773214 : 0xFFFF5519);
        }
        if (downloadTask != null) downloadTask.syncState();
        if (descView != null) {
            descView.setTextColor(night ? 0x7FFFFFFF : 0xFFFFFFFF);
        }
    }

    @Override
    public void initAttributes(AttributeSet attrs) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_vv_bottom_download_btn;
    }

    @Override
    public void initViews() {
        rootLayout = findViewById(R.id.download_btn_root_layout);
        progressBar = findViewById(R.id.download_btn_progress_bar);
        iconView = findViewById(R.id.download_btn_icon);
        descView = findViewById(R.id.download_btn_desc);
    }

    public void setCallback(DownloadCallback callback) {}

    /**
     * A null task only clears the stored task; no listener or click handler is added, and any
     * earlier click handler stays installed. Calling this again with another task registers this
     * view with that task as well, and nothing here removes it from the earlier one.
     */
    public void setDownloadMode(final Popup task) {
        downloadTask = task;
        if (task != null) {
            task.addListener(this);
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The task handles the click first. The ActionListener is notified after it,
                    // and only if one was set.
                    task.dispatchStatus();
                    if (listener != null) {
                        listener.onAction();
                    }
                }
            });
        }
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemSelected(DownloadState state, int progress) {
        // A null state is replaced by STATE_NONE, so ordinal() is never called on null.
        if (state == null) state = DownloadState.STATE_NONE;
        // Cases are matched on ordinal(), so they depend on the declaration order of
        // DownloadState. Ordinals without a case, such as 3, 5 and 6, leave the view unchanged.
        switch (state.ordinal()) {
            // 空闲状态
            case 0:
                if(null != descView) {
                    descView.setText("立即下载");
                }
                // 根据模式更新进度条
                updateProgressBar(false, 0);
                // 根据当前模式选择图标
                int noneIcon = getDownloadNoneIconResId();
                updateIcon(true, noneIcon);
                break;
                // 下载中状态
            case 1:
                // The progress and icon updates run whether or not descView exists; only the text
                // depends on it.
                if(null != descView) {
                    descView.setText("正在下载");
                    updateProgressBar(true, progress);
                    updateIcon(false, 0);
                } else {
                    // 根据模式更新进度条
                    updateProgressBar(true, progress);
                    // 在下载时隐藏图标区域
                    updateIcon(false, 0);
                }
                break;
            // 暂停状态
            case 2:
                if(null != descView) {
                    descView.setText("继续下载");
                }
                // 根据模式更新进度条
                updateProgressBar(false, progress);
                // 根据模式选择图标
                int pausedIcon = getDownloadNoneIconResId();
                updateIcon(true, pausedIcon);
                break;
            // 下载完成状态
            case 4:
                // The 100 passed below has no effect, because updateProgressBar uses progress only
                // when it shows the bar.
                if(null != descView) {
                    descView.setText("立即安装");
                }
                // 根据模式更新进度条
                updateProgressBar(false, 100);
                // 根据模式选择图标
                int finishedIcon = getDownloadInstallIconResId();
                updateIcon(true, finishedIcon);
                break;
            // 失败状态
            case 7:
                // Both branches hide the progress bar; descView only decides whether the retry
                // text is set.
                if(null != descView) {
                    descView.setText("重新下载");
                    updateProgressBar(false, 0);
                } else {
                    // 根据模式更新进度条
                    updateProgressBar(false, 0);
                }
                // 根据模式选择图标
                int failedIcon = getDownloadNoneIconResId();
                updateIcon(true, failedIcon);
                break;
            // Cases 8 and 9 render the same way: open text, hidden progress bar, open icon.
            case 8:
                if(null != descView) {
                    descView.setText("立即打开");
                }
                // 根据模式更新进度条
                updateProgressBar(false, 100);
                int installedIcon = getDownloadOpenIconResId();
                updateIcon(true, installedIcon);
                break;
            case 9:
                if(null != descView) {
                    descView.setText("立即打开");
                }
                // 根据模式更新进度条
                updateProgressBar(false, 100);
                int openedIcon = getDownloadOpenIconResId();
                updateIcon(true, openedIcon);
                break;
            // 下载中状态
            case 10:
                // Handled like case 1: text if the view exists, a visible bar with the reported
                // progress, and a hidden icon.
                if(null != descView) {
                    descView.setText("正在下载");
                    updateProgressBar(true, progress);
                    updateIcon(false, 0);
                } else {
                    // 根据模式更新进度条
                    updateProgressBar(true, progress);
                    // 在下载时隐藏图标区域
                    updateIcon(false, 0);
                }
                break;
            default:
                // 其他状态不处理
                break;
        }
    }


    // 辅助方法：根据模式更新进度条
    public void updateProgressBar(boolean showProgress, int progress) {
        // Night mode is read only to pick the bar colour. Progress is passed on without clamping,
        // so 150 reaches setProgress unchanged.
        boolean night = isNightMode();
        if (progressBar != null) {
            if (showProgress) {
                progressBar.setProgress(progress, 0, night ? 0x7FFFFFFF : 0xFFFFFFFF);
                progressBar.setVisibility(VISIBLE);
            } else {
                progressBar.setVisibility(GONE);
            }
        }
    }

    /**
     * A res of 0 keeps the current drawable. When hiding, a non-zero res is still set, so the icon
     * already holds it when it is next shown.
     */
    public final void updateIcon(boolean isVisible, int res) {
        if (this.iconView != null) {
            if (isVisible) {
                if (res != 0) {
                    iconView.setImageResource(res);
                }
                this.iconView.setVisibility(View.VISIBLE);
            } else {
                this.iconView.setVisibility(View.GONE);
                if (res != 0) {
                    iconView.setImageResource(res);
                }
            }
        }
    }


    /**
     * The icon helpers choose the night or day drawable from isNightMode at call time, so each
     * state update uses the mode that is current when it arrives.
     */
    private int getDownloadNoneIconResId() {
        return isNightMode() ? R.drawable.novel_ic_ad_inner_download_btn_icon_none_night : R.drawable.novel_ic_ad_inner_download_btn_icon_none_day;
    }

    private int getDownloadOpenIconResId() {
        return isNightMode() ? R.drawable.novel_ic_ad_inner_download_btn_icon_open_night : R.drawable.novel_ic_ad_inner_download_btn_icon_open_day;
    }

    private int getDownloadInstallIconResId() {
        return isNightMode() ? R.drawable.novel_ic_ad_inner_download_btn_icon_install_night : R.drawable.novel_ic_ad_inner_download_btn_icon_install_day;

    }

    @Override
    public void updateTheme() {
        // After markResetPending this applies the highlight colours. After resetToDefault both
        // flags are false, so the next call repaints the defaults. With clickBlocked true and no
        // reset pending, it does nothing.
        if (resetPending) {
            applyColors();
        } else if(!clickBlocked) {
            resetToDefault();
        }
    }

    /**
     * Accepted by setCallback, which stores nothing.
     */
    public interface DownloadCallback {

    }
    /**
     * Called from the click handler after the task has dispatched its status.
     */
    public interface ActionListener {
        void onAction();
    }
}
