/*
 * A Lottie view that shows a voice-reading animation in a day or night variant and falls back to a
 * static stop icon. playAnimation(theme) picks the light JSON asset for theme 0 and the night
 * asset otherwise, and hands it with the shared image folder to StatsReporter2.loadAnimation.
 * applyTheme does the same after cancelling any running playback, then pauses and puts the stop
 * drawable back.
 */
package com.baidu.searchbox.discovery.novel.view;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.example.novelaarmerge.R;
import com.lanmelor.NovelUtils4;
import com.lanmelor.StatsReporter2;
import com.lanmelor.VoiceAnimView;

public class BdReaderVoicelLottieView extends LottieAnimationView implements VoiceAnimView{
    public BdReaderVoicelLottieView(Context context) {
        super(context);
    }

    public BdReaderVoicelLottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BdReaderVoicelLottieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Only this three-argument constructor sets the stop icon, so views built through the
        // other two start without it until applyTheme runs.
        setImageDrawable(NovelUtils4.getDrawableById(R.drawable.novel_voice_tts_ai_play_stop));

    }

    @Override
    public void playAnimation(int theme){
        // Theme 0 means day; every other value, negative ones included, selects the night asset.
        boolean isDay = theme == 0;
        if(isDay){
            StatsReporter2.loadAnimation(this,"lottie/tts/reader_vip_animation_light.json","lottie/tts/images",0);
        }else{
            StatsReporter2.loadAnimation(this,"lottie/tts/reader_vip_animation_night.json","lottie/tts/images",0);
        }

    }

    @Override
    public void applyTheme(int theme) {
        cancelAnimation();
        boolean isDay = theme == 0;
        if(isDay){
            StatsReporter2.loadAnimation(this,"lottie/tts/reader_vip_animation_light.json","lottie/tts/images",0);
        }else{
            StatsReporter2.loadAnimation(this,"lottie/tts/reader_vip_animation_night.json","lottie/tts/images",0);
        }
        pauseAnimation();
        // Setting the drawable last means the stop icon is what the view holds once a theme change
        // finishes, not a frame of the reloaded animation.
        setImageDrawable(NovelUtils4.getDrawableById(R.drawable.novel_voice_tts_ai_play_stop));
    }
}
