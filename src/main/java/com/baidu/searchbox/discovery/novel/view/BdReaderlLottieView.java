/*
 * A Lottie view for the reading-in-progress indicator that switches between a light and a night
 * asset by theme code. playAnimation(theme) loads the playing_light asset for theme 0 and
 * playing_night for any other value through StatsReporter2.loadAnimation. applyTheme stops current
 * playback, loads the asset that matches the new theme, pauses it, and may rewind it. Unlike the
 * voice view, it never swaps in a static drawable.
 */
package com.baidu.searchbox.discovery.novel.view;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.lanmelor.StatsReporter2;
import com.lanmelor.VoiceAnimView;

public class BdReaderlLottieView extends LottieAnimationView implements VoiceAnimView{

    public BdReaderlLottieView(Context context) {
        super(context);
    }

    public BdReaderlLottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BdReaderlLottieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void playAnimation(int theme){
        // For example, theme 1 or -1 both load playing_night.json.
        boolean isDay = theme == 0;
        if(isDay){
            StatsReporter2.loadAnimation(this,"lottie/tts/playing_light.json","lottie/tts/images",0);
        }else{
            StatsReporter2.loadAnimation(this,"lottie/tts/playing_night.json","lottie/tts/images",0);
        }

    }

    @Override
    public void applyTheme(int theme) {
        // Cancelling first keeps the old theme's playback from running while the new asset is
        // loaded.
        cancelAnimation();
        boolean isDay = theme == 0;
        if(isDay){
            StatsReporter2.loadAnimation(this,"lottie/tts/playing_light.json","lottie/tts/images",0);
        }else{
            StatsReporter2.loadAnimation(this,"lottie/tts/playing_night.json","lottie/tts/images",0);
        }
        pauseAnimation();
        // Progress rewinds to 0 only when isAnimating() returns false; otherwise the current
        // position is kept across the theme change.
        if(!isAnimating()){
            setProgress(0);
        }
    }
}
