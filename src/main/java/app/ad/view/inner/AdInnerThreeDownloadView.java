/*
 * Extends the three-image inner ad card with a download button bound from its own layout.
 * setDownloadMode attaches a download task to the button and forwards the button's click and
 * confirm events to the inherited listener. startTimer tells the button the card is shown and, on
 * the first start, posts hideTask on a fresh Handler after a listener-supplied delay; stopTimer
 * cancels that post, drops the handler and tells the button the card is hidden. Taps on the title,
 * images and root still go through the inherited onClick.
 */
package app.ad.view.inner;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerDownloadBtnView;
import com.example.novelaarmerge.R;
import com.lanmelor.DownloadHelper;
import com.lanmelor.Popup;
import com.lanmelor.ImageLoader2;
import com.lanmelor.LogUtil;
import com.lanmelor.OwnerCallbackTask;

/**
 * Inner three image ad with download support
 */
@SuppressLint("ViewConstructor")
public class AdInnerThreeDownloadView extends AdInnerThreeView {

    public NovelAdInnerDownloadBtnView downloadBtnView;

    public AdInnerThreeDownloadView(boolean isCompact) {
        super(isCompact);
    }

    public static NovelAdInnerDownloadBtnView getDownloadBtnView(AdInnerThreeDownloadView view) {
        return view.downloadBtnView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_inner_three_download;
    }

    @Override
    public void bindViews() {
        super.bindViews();
        downloadBtnView = findViewById(R.id.inner_download_btn_view);
    }
    
    /**
     * Does nothing when the button is not yet bound or task is null, so it must follow bindViews;
     * syncState runs right after the mode is set so the button reflects the task's current state.
     * Returns this for chaining.
     */
    public AdInnerThreeDownloadView setDownloadMode(Popup task) {
        if (downloadBtnView != null && task != null) {
            downloadBtnView.setDownloadMode(task);
            task.syncState();

            // The listener field is read when each event arrives, so a listener set after this
            // call still receives the events.
            downloadBtnView.setListener(new NovelAdInnerDownloadBtnView.Listener() {
                @Override
                public void onDownloadClick() {
                    if (listener != null) {
                        listener.onDownloadClick();
                    }
                }

                @Override
                public void onDownloadConfirm() {
                    if (listener != null) {
                        listener.onDownloadConfirm();
                    }
                }
            });
        }
        return this;
    }
    
    @Override
    public void stopTimer() {
        isTimerRunning = false;
        if (listener != null) {
            listener.onAdHidden();
        }
        // Removing the pending hideTask keeps it from firing after the card is hidden; nulling
        // handler makes the next startTimer build a new one.
        if (handler != null && hideTask != null) {
            handler.removeCallbacks(hideTask);
        }
        handler = null;

        if(downloadBtnView != null){
            downloadBtnView.onCardHidden();
        }
    }

    @Override
    public void startTimer() {
        // Runs before the running check, so the button hears onCardShown on every call, while the
        // hide task is scheduled only on the first start after a stop.
        if(downloadBtnView != null){
            downloadBtnView.onCardShown();
        }
        if (isTimerRunning == false) {
            isTimerRunning = true;
            try {
                // Cancels an earlier post if a handler is still held before a new task and handler
                // replace them.
                if (handler != null && hideTask != null) {
                    handler.removeCallbacks(hideTask);
                }
                // Delay comes from the listener, 3000 ms without one
                hideTask = new OwnerCallbackTask(this);
                handler = new Handler();
                // Example: a listener returning 5000 gets hideTask posted 5000 ms from now.
                int delayTimes = 3000;
                if (listener != null) {
                    delayTimes = listener.getDelayMillis();
                }
                handler.postDelayed(hideTask, delayTimes);
            } catch (Exception e) {
                LogUtil.debug(e.toString());
            }
        }

        if (listener != null) {
            listener.onAdShown();
        }
    }

    @Override
    public void setupCallbacks() {
        if (downloadBtnView != null) {
            downloadBtnView.setCallback(new NovelAdInnerDownloadBtnView.Callback() {

            });
        }
    }

    @Override
    public void loadImage() {
        if (imageView1 != null) {
            ImageLoader2.loadImage(imageView1, imageUrl1, !isCompact);
        }

        if (imageView2 != null) {
            ImageLoader2.loadImage(imageView2, imageUrl2, !isCompact);
        }

        if (imageView3 != null) {
            ImageLoader2.loadImage(imageView3, imageUrl3, !isCompact);
        }
    }

    @Override
    public void setClickListeners() {
        setOnClickListener(this);
        if (titleView != null) {
            titleView.setOnClickListener(this);
        }
        if (imageView1 != null) {
            imageView1.setOnClickListener(this);
        }
        if (imageView2 != null) {
            imageView2.setOnClickListener(this);
        }
        if (imageView3 != null) {
            imageView3.setOnClickListener(this);
        }
    }

    /**
     * Ignored when the button is not bound yet.
     */
    public void setNovelAdInnerDownloadHelper(DownloadHelper downloadHelper) {
        if (downloadBtnView != null) {
            downloadBtnView.setNovelAdInnerDownloadHelper(downloadHelper);
        }
    }
}
