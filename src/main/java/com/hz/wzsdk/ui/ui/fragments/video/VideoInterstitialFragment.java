/*
 * Shows a full-screen interstitial video and closes the page once the ad ends or cannot be shown.
 * initView reads the "params" argument, finds the error view and starts a 5 s fallback timer, and
 * initData then requests the ad, so initView has to run first because loadAd uses the values it
 * sets. The ad callbacks either stop the fallback once the ad is shown or close the page through
 * popAd. If no ad appears in time, the fallback shows a tappable error view and then closes the
 * page on its own.
 */
package com.hz.wzsdk.ui.ui.fragments.video;

import android.view.View;
import android.widget.LinearLayout;

import com.hz.lib.xutil.common.ClickUtils;
import com.hz.lib.xutil.net.NetworkUtils;
import com.hz.wzsdk.common.utils.RxTimerUtils;
import com.hz.wzsdk.core.ad.AdConfig;
import com.hz.wzsdk.core.ad.WZAdError;
import com.hz.wzsdk.core.ad.WzAdInfo;
import com.hz.wzsdk.core.ui.base.BaseCoreFragment;
import com.hz.wzsdk.ui.R;
import com.lanmelor.AdEventListener;
import com.lanmelor.AdManager;
import com.lanmelor.AdRequester;
import com.lanmelor.SdkInitializer3;

public class VideoInterstitialFragment extends BaseCoreFragment {

    /**
     * Static, so it is shared across instances. popAd sets it to the current time, so it holds the
     * last close made through popAd, or the class-load time if there has been none.
     */
    public static long interstitialCloseTime = System.currentTimeMillis();
    private String params;
    private RxTimerUtils rxTimerUtils;
    /**
     * A second timer so that the 2 s close countdown can be started from the first timer's
     * completion and cancelled on its own.
     */
    private RxTimerUtils closeRxTimerUtils;
    private LinearLayout llErr;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_interstitial;
    }

    @Override
    public void initData() {
        loadAd();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same guard as the start mark in onResume, so an end mark is only sent under the
        // conditions that allow a start mark.
        if (NetworkUtils.isNetworkAvailable() && SdkInitializer3.getContext() != null) {
            AdRequester.addEventEnd(26);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (NetworkUtils.isNetworkAvailable() && SdkInitializer3.getContext() != null) {
            AdRequester.markStart(26);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        llErr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores rapid repeated taps so that popAd and pop do not run twice.
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                popAd();
            }
        });
    }

    private void popAd() {
        interstitialCloseTime = System.currentTimeMillis();
        // Cancelling before pop stops a pending countdown from calling pop again after this
        // fragment is gone.
        cancelTimers();
        pop();
    }

    private void cancelTimers() {
        if (rxTimerUtils != null) {
            rxTimerUtils.cancel();
        }
        if (closeRxTimerUtils != null) {
            closeRxTimerUtils.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the timers before the view is torn down so that their onComplete cannot touch
        // llErr or pop after the view is destroyed.
        cancelTimers();
        super.onDestroyView();
    }

    @Override
    public void initView() {
        params = getSupportArguments().getString("params");
        llErr = findViewById(R.id.ll_err);
        rxTimerUtils = RxTimerUtils.get();
        closeRxTimerUtils = RxTimerUtils.get();

        // Started here, before loadAd runs in initData, so the 5 s window covers the whole ad
        // request.
        showRefresh();
    }

    private void loadAd() {
        AdManager.getInstance().showInterstitialVideo(
                _mActivity, true,
                AdConfig.mAdConfigBean.getInterstitialContinuousID(),
                params, new AdEventListener() {
                    @Override
                    public void onAdShown(WzAdInfo wzAdInfo) {
                        // Once the ad is shown, the fallback is no longer needed, and cancelling
                        // both timers here is the only thing that stops the automatic 5 s + 2 s
                        // close.
                        llErr.setVisibility(View.GONE);
                        if (rxTimerUtils != null) {
                            rxTimerUtils.cancel();
                        }
                        if (closeRxTimerUtils != null) {
                            closeRxTimerUtils.cancel();
                        }
                    }

                    @Override
                    public void onAdCountdown(long time) {

                    }

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdFinished() {
                        // Finish, load failure, timeout and show failure all leave the page
                        // through popAd. onAdClosed is empty, so it leaves the page open.
                        popAd();
                    }

                    @Override
                    public void onAdLoadFailed(WZAdError error) {
                        popAd();
                    }

                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdLoaded() {

                    }

                    public void onAdTimeout(long time) {
                        popAd();
                    }

                    @Override
                    public void onAdShowFailed(WZAdError error) {
                        popAd();
                    }
                });
    }

    // Shows the error view after 5s without an ad, then closes the page 2s later.
    private void showRefresh() {
        rxTimerUtils.countdown(5 * 1000, new RxTimerUtils.OnRxCountdown() {
            @Override
            public void doNext(long number) {

            }

            @Override
            public void onComplete() {
                // Example: no ad shown by 5000 ms, so the error view appears at 5 s and a tap on
                // it closes the page. Without a tap, the inner countdown pops the page at about 7
                // s.
                llErr.setVisibility(View.VISIBLE);

                closeRxTimerUtils.countdown(2000, new RxTimerUtils.OnRxCountdown() {
                    @Override
                    public void doNext(long number) {

                    }

                    @Override
                    public void onComplete() {
                        // Plain pop rather than popAd, so this automatic close does not update
                        // interstitialCloseTime.
                        pop();
                    }
                });
            }
        });
    }
}
