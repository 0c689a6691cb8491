/*
 * Reward-ad callback. onRetry spends one unit of the shared PendingRequests.sequence counter per
 * new reward-ad request, so a counter of 2 allows two more tries before the used-up toast appears.
 * onReward opens the reward video activity for a non-null ad detail, tagging it with source 4000.
 */
package com.lanmelor;

import android.content.Intent;

import app.ad.model.AdDetail;
import com.baidu.searchbox.novel.view.activity.NovelAdJiliVideoActivity;
import app.novel.sdk.ui.widget.toast.ToastHelper;

public final class EncourageVideoCallback implements Callback6 {

    @Override
    public void onRetry() {
        // Decrementing before the request means a failing load cannot retry past the counter.
        if (PendingRequests.sequence > 0) {
            PendingRequests.sequence--;
            AdEventBus.INSTANCE.loadTtsRewardAd(
                    new RewardAdForwarder(this),
                    new RewardAdRetry(this)
            );
        } else {
            ToastHelper.makeText(AppEnvironment.getContext(), "本次福利已抢光，请再试一次")
                    .show(false);
        }
    }

    @Override
    public void onReward(Object itemId) {
        // The cast throws if the payload is not an AdDetail; null passes the cast and takes the
        // toast branch.
        AdDetail data = (AdDetail) itemId;
        if (data != null) {
            data.adType = 4000;
            Intent intent =
                    new Intent(AppEnvironment.getContext(), NovelAdJiliVideoActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("no_ad_invoke_encourage_video_data_info", data);
            intent.putExtra("source_invoke_encourage_video", 4000);
            NovelUtils3.launchIntent(AppEnvironment.getContext(), intent);
        } else {
            ToastHelper.makeText(AppEnvironment.getContext(), "本次福利已抢光，请再试一次")
                    .show(false);
        }
    }
}
