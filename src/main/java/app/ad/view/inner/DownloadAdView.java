/*
 * Variant of the detail ad card whose layout adds a download button, wired to the same
 * AdViewListener. It reuses the parent's handling of the title, image, sign and detail button. It
 * replaces the timer methods so that a DownloadHideTask is posted, and so that the download button
 * rather than the detail button is told when the card is shown and hidden. The download button's
 * state comes from a Popup passed to setDownloadMode and from a DownloadHelper set separately.
 */
package app.ad.view.inner;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerDownloadBtnView;
import com.example.novelaarmerge.R;
import com.lanmelor.DownloadHelper;
import com.lanmelor.DetailCallback;
import com.lanmelor.DownloadHideTask;
import com.lanmelor.Popup;
import com.lanmelor.ImageLoader2;
import com.lanmelor.LogUtil;

@SuppressLint("ViewConstructor")
public class DownloadAdView extends DetailAdView {

    public NovelAdInnerDownloadBtnView downloadButtonView;

    public DownloadAdView(boolean isCompact) {
        super(isCompact);
    }

    public static NovelAdInnerDownloadBtnView getDownloadButtonView(DownloadAdView v) {
        return v.downloadButtonView;
    }

    public DownloadAdView setDownloadMode(Popup downloadMode) {
        // Nothing happens when either the button or the mode is null. Otherwise the mode is
        // attached before syncState is called, and the button's download click and confirm events
        // are forwarded to the listener.
        if (null != downloadButtonView && null != downloadMode) {
            downloadButtonView.setDownloadMode(downloadMode);
            downloadMode.syncState();
            downloadButtonView.setListener(new NovelAdInnerDownloadBtnView.Listener() {
                @Override
                public void onDownloadClick() {
                    if (null != listener) {
                        listener.onDownloadClick();
                    }
                }

                @Override
                public void onDownloadConfirm() {
                    if (null != listener) {
                        listener.onDownloadConfirm();
                    }
                }
            });
        }
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_inner_large_download;
    }

    @Override
    public void bindViews() {
        // The parent binds the title, image, detail button and sign first; this override only adds
        // the download button.
        super.bindViews();
        downloadButtonView = findViewById(R.id.inner_download_btn_view);
    }

    @Override
    public void setupCallbacks() {
        if (null != detailButtonView) {
            detailButtonView.setCallback(new DetailCallback(this));
        }

        if (null != downloadButtonView) {
            downloadButtonView.setCallback(new NovelAdInnerDownloadBtnView.Callback() {
            });
        }
    }

    public void setNovelAdInnerDownloadHelper(DownloadHelper downloadHelper) {
        if (null != downloadButtonView) {
            downloadButtonView.setNovelAdInnerDownloadHelper(downloadHelper);
        }
    }

    @Override
    public void setClickListeners() {
        // These are the same registrations the parent makes. The download button is not registered
        // here; its taps reach the listener through the Listener installed by setDownloadMode.
        setOnClickListener(this);
        if (null != titleView) {
            titleView.setOnClickListener(this);
        }
        if (null != imageView) {
            imageView.setOnClickListener(this);
        }
        if (null != detailButtonView) {
            detailButtonView.setOnClickListener(this);
        }
    }

    @Override
    public void startTimer() {
        // onCardShown runs on every call, before the running check. The posted task and onAdShown
        // follow the same rules as the parent's startTimer.
        if (null != downloadButtonView) {
            downloadButtonView.onCardShown();
        }
        if (!isTimerRunning) {
            isTimerRunning = true;

            try {
                if (null != handler && null != hideTask) {
                    handler.removeCallbacks(hideTask);
                }

                hideTask = new DownloadHideTask(this);
                handler = new Handler();
                int delayMillis = 3000;
                if (null != listener) {
                    delayMillis = listener.getDelayMillis();
                }
                handler.postDelayed(hideTask, delayMillis);
            } catch (Exception e) {
                LogUtil.error(e.toString());
            }
        }
        if (null != listener) {
            listener.onAdShown();
        }
    }

    @Override
    public void stopTimer() {
        isTimerRunning = false;
        if (null != listener) {
            listener.onAdHidden();
        }
        if (null != handler && null != hideTask) {
            handler.removeCallbacks(hideTask);
        }
        handler = null;
        // Unlike in the parent, the detail button's onCardHidden is not called here.
        if (null != downloadButtonView) {
            downloadButtonView.onCardHidden();
        }
    }

    @Override
    public void loadImage() {
        if (null != imageView) {
            ImageLoader2.loadImage(imageView, imageUrl, !isCompact);
        }
    }
}
