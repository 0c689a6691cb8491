/*
 * Receives the result of a reward-video ad request. On success it sets the AdDetail's type to
 * 6000, starts the video activity in a new task with the detail and that source, and pauses
 * playback if it was running. A null result shows a toast. On failure it requests a TTS reward ad
 * again through AdEventBus while AdCallbackHolder2.remaining is above zero, lowering the count
 * each time, and shows the same toast once the count runs out.
 */
package com.lanmelor;

import android.content.Intent;

import com.baidu.searchbox.novel.view.activity.NovelAdJiliVideoActivity;

import core.core.reader.tts.player.core.PlayState;
import app.novel.sdk.ui.widget.toast.ToastHelper;
import app.ad.model.AdDetail;

public final class EncourageVideoHandler implements Callback6 {


    @Override
    public void onSuccess(Object obj) {
        AdDetail adDetail = (AdDetail) obj;
        if (adDetail != null) {
            adDetail.adType = 6000;
            Intent intent = new Intent(AppEnvironment.getContext(), NovelAdJiliVideoActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("no_ad_invoke_encourage_video_data_info", adDetail);
            intent.putExtra("source_invoke_encourage_video", 6000);
            NovelUtils3.startIntentSafely(AppEnvironment.getContext(), intent);
            // The activity is started either way; playback is paused while it plays and in the
            // PAUSE_PLAYING state.
            PlayState playState = AccountManager.getInstance().playState;
            if (playState == PlayState.PLAYING || playState == PlayState.PAUSE_PLAYING) {
                ConfigManager4.getInstance().pausePlayback();
                return;
            }
            return;
        }
        ToastHelper.makeToast(AppEnvironment.getContext(), "本次福利已抢光，请再试一次").show(false);
    }

    @Override
    public void onFailure() {
        // For example, with remaining at 2, the first two failures each start a new load, and the
        // third shows the toast.
        int i = AdCallbackHolder2.remaining;
        if (i > 0) {
           AdCallbackHolder2.remaining = i - 1;
            AdEventBus.INSTANCE.loadTtsRewardAd(new AdapterListener(this), new ReaderCallbackAdapter(this));
            return;
        }
        ToastHelper.makeToast(AppEnvironment.getContext(), "本次福利已抢光，请再试一次").show(false);
    }
}
