/*
 * Adapts a third-party multi-ad object to the app's feed-ad interface. excute must run first: it
 * unpacks the context and ad objects, creates the container layout and wires the ad's event and
 * download callbacks. Those callbacks read the listener fields each time they fire, so listeners
 * set afterwards still receive events. Until excute runs, feedView and multiAd stay null, so
 * getFeedView returns null and getECPM needs multiAd set.
 */
package com.lanmelor;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.hailiang.advlib.core.IAppDownloadListener;
import com.hailiang.advlib.core.IMultiAdObject;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.lanmelor.main.info.MgAdInteractionListener;
import com.lanmelor.main.info.LanmeLorAD;
import com.lanmelor.main.info.LanmeLorDownloadListener;
import com.lanmelor.main.info.LanmeLorFeedAd;
import com.lanmelor.start.LanmeLorLogUtil;

/**
 * Wraps an IMultiAdObject as an LanmeLorFeedAd. The ad is bound to a RelativeLayout, which
 * getFeedView returns. Click, exposure and download events go to listeners that are set later.
 * Getters with no data return null or 0.
 */
public class FeedAdAdapter extends AdapterBase implements LanmeLorFeedAd {

    public Context context;
    public LanmeLorAD ad;
    public IMultiAdObject multiAd;
    /**
     * Container the ad is bound to, created in excute with full parent width and content height.
     */
    public RelativeLayout feedView;

    /**
     * Receives click, exposure and render callbacks; click and exposure events are dropped while
     * it is null.
     */
    public MgAdInteractionListener interactionListener;
    /**
     * Receives download state changes; events are dropped while it is null.
     */
    public LanmeLorDownloadListener downloadListener;

    @Override
    public void excute(String action, Object msg) {
        // Runs the base class handling of the action before unpacking the arguments.
        super.excute(action, msg);
        // msg must be an Object[] holding the context, LanmeLorAD and IMultiAdObject at indexes 0, 1
        // and 2. Any other shape fails with ClassCastException or ArrayIndexOutOfBoundsException.
        Object[] args = (Object[]) msg;
        context = (Context) args[0];
        ad = (LanmeLorAD) args[1];
        multiAd = (IMultiAdObject) args[2];
        // MATCH_PARENT width and WRAP_CONTENT height, so the feed item spans its parent and its
        // height follows the ad content.
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        feedView = new RelativeLayout(context);
        feedView.setLayoutParams(layoutParams1);
        // The anonymous listener reads interactionListener when each event fires rather than
        // capturing it now.
        multiAd.bindView(feedView, new IMultiAdObject.ADEventListener() {
            @Override
            public void onAdClick() {
                if (interactionListener != null) {
                    interactionListener.onClicked();
                }
            }

            @Override
            public void onADExposed() {
                if (interactionListener != null) {
                    interactionListener.onAdShow();
                }
            }

            @Override
            public void onAdFailed(String s) {

            }
        });
        // Maps the ad's download states to the app listener: paused to onPause, active to
        // onDownloadStarted, failed and completed to their matching calls; idle and installed are
        // not forwarded.
        multiAd.setDownloadListener(new IAppDownloadListener() {

            @Override
            public void onDownloadPaused(long l, long l1, String s) {
                if (downloadListener != null) {
                    downloadListener.onPause();
                }
            }

            @Override
            public void onDownloadFailed() {
                if (downloadListener != null) {
                    downloadListener.onDownloadFailed();
                }
            }

            @Override
            public void onDownloadActive(long l, long l1, String s) {
                // Called on every active callback, with the progress values dropped.
                if (downloadListener != null) {
                    downloadListener.onDownloadStarted();
                }
            }

            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadCompleted(String s) {
                if (downloadListener != null) {
                    downloadListener.onDownloadFinished();
                }
            }

            @Override
            public void onInstalled(String s) {

            }
        });
    }

    @Override
    public void reportAdExposureFailed(int i, AdExposureFailedReason adExposureFailedReason) {

    }

    @Override
    public String imageUrl() {
        return null;
    }

    @Override
    public int getMaterialType() {
        return 0;
    }

    @Override
    public String getDesc() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void doClick() {

    }

    @Override
    public void uploadShow() {

    }

    @Override
    public void setBidEcpm(long l, long l1) {

    }

    @Override
    public int getECPM() {
        // Takes the eCPM straight from the wrapped ad object, so excute must have run.
        return multiAd.getECPM();
    }

    @Override
    public int getInteractionType() {
        return 0;
    }

    @Override
    public void setMgInteractionListener(MgAdInteractionListener mgAdInteractionListener) {
        // Can be set before or after excute, because the bound callbacks read this field when they
        // fire.
        interactionListener = mgAdInteractionListener;
    }

    @Override
    public void render() {
        // Only signals success, since the view was already built in excute; the listener must be
        // set before this call because it is used without a null check.
        interactionListener.onRenderSuccess();
    }

    @Override
    public void setMgDownLoadListener(LanmeLorDownloadListener lanmeLorDownloadListener) {
        downloadListener = lanmeLorDownloadListener;
    }

    @Override
    public View getFeedView(Context context) {
        LanmeLorLogUtil.d("ShowQuMengFeedAdapter","QuMenggetFeedView: ");
        // Returns the one container built in excute and ignores the context passed here, so every
        // call returns the same view.
        return feedView;
    }

    @Override
    public void setVideoSoundEnable(boolean b) {

    }

    @Override
    public void setVideoPlayConfig() {

    }

}
