/*
 * A dialog built on AdDialog that offers one more reward video. Clicking tv_again shows a reward
 * video through RewardAdManager under the "click_video_again" key and relays its progress and
 * finish to a Callback2. A successful reward closes the dialog. Every dismiss, whatever its cause,
 * also calls the callback's onDismiss. The callback may be null, in which case each relay is
 * skipped.
 */
package com.hz.wzsdk.ad.ui.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.hz.wzsdk.ad.R;
import com.hz.wzsdk.core.ui.dialog.AdDialog;
import com.lanmelor.AdError2;
import com.lanmelor.AdInfo3;
import com.lanmelor.RewardAdManager;
import com.lanmelor.RewardListener;

public class ClickVideoTipsDialog extends AdDialog {

    public TextView againView;
    public ClickVideoTipsDialog.Callback2 callback;

    public ClickVideoTipsDialog(Activity context,ClickVideoTipsDialog.Callback2 callback) {
        super(context, 3000);
        this.callback = callback;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setGravityWidth(Gravity.CENTER,0.85f);
    }

    @Override
    public void dismiss(){
        // super.dismiss() runs first, so onDismiss is called once the dialog has already been
        // dismissed.
        super.dismiss();
        if(callback != null){
            callback.onDismiss();
        }
    }

    @Override
    public int getCustomViewLayoutId() {
        return R.layout.dialog_click_video_tips;
    }

    @Override
    public boolean shouldShowIntervals() {
        return true;
    }

    @Override
    public boolean canDismissOnBack() {
        return true;
    }

    @Override
    public boolean canShowAd() {
        return false;
    }

    @Override
    public void initAdViews() {
        // initListeners dereferences againView, so it must be set here first; otherwise the click
        // registration throws a NullPointerException.
        againView = (TextView)findViewById(R.id.tv_again);
    }

    @Override
    public void initListeners() {
        againView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestAgainVideo();
            }
        });
    }

    public final void requestAgainVideo(){

        // Only onRewardSuccess closes the dialog. Start, fail, skip, end and play are ignored, so
        // after any of those the dialog stays open for another try.
        RewardAdManager.showRewardVideo(activityRef.get(),"click_video_again",new RewardListener(){
            @Override
            public void onRewardStart() {

            }

            @Override
            public void onRewardSuccess(AdInfo3 info) {
                dismiss();
            }

            @Override
            public void onRewardFail(AdError2 adError) {

            }

            @Override
            public void onRewardSkip() {

            }

            @Override
            public void onRewardEnd() {

            }

            @Override
            public void onRewardPlay() {

            }

            @Override
            public void onRewardProgress(long progress) {
                // Progress values are passed to the callback unchanged, as RewardListener delivers
                // them.
                if(callback != null){
                    callback.onProgress(progress);
                }
            }

            @Override
            public void onRewardError(AdError2 error) {
                if(callback != null){
                    // An error is reported through the same onFinished as a completed video, with
                    // total duration 0. The callback can tell the two apart only by that 0.
                    callback.onFinished(0);
                }
            }

            @Override
            public void onRewardCompleted(long totalDuration) {
                if(callback != null){
                    callback.onFinished(totalDuration);
                }
            }
        });
    }

    /**
     * onFinished gets the played total duration, or 0 after an error. onDismiss fires on every
     * dismiss, including the one after a successful reward.
     */
    public interface Callback2{
        void onProgress(long progress);
        void onFinished(long totalDuration);
        void onDismiss();
    }
}
