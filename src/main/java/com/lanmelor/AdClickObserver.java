package com.lanmelor;

import android.content.Intent;

import app.ad.model.AdDetail;
import app.novel.sdk.ui.widget.toast.ToastHelper;
import com.baidu.searchbox.novel.view.activity.NovelAdJiliVideoActivity;

/**
 * Takes the reward ad loaded after a tap on the reward text row and plays it in the reward video
 * screen as type 2000, whose close posts the CloseEvent the reward listeners wait for.
 */
public class AdClickObserver {
    public final AdClickHandler target;

    public AdClickObserver(AdClickHandler target) {
        this.target = target;
    }

    public void accept(AdDetail detail) {
        // No ad means nothing to play: the user gets the sold-out toast, as the TTS reward does.
        if (detail == null) {
            ToastHelper.makeText(AppEnvironment.getContext(), "本次福利已抢光，请再试一次").show(false);
            return;
        }
        detail.adType = 2000;
        Intent intent = new Intent(AppEnvironment.getContext(), NovelAdJiliVideoActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("no_ad_invoke_encourage_video_data_info", detail);
        intent.putExtra("source_invoke_encourage_video", 2000);
        NovelUtils3.launchIntent(AppEnvironment.getContext(), intent);
    }
}
