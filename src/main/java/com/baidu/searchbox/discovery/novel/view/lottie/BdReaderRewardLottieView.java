/*
 * A Lottie view for the reward animation that loads its asset only when the theme actually changes
 * and keeps the last theme in currentTheme. applyTheme rewinds, reloads the day or night JSON if
 * needed, sets repeat count and speed on the first call, then pauses. playAnimation ignores its
 * theme argument and replays whatever asset applyTheme last loaded, so applyTheme must run before
 * it.
 */
package com.baidu.searchbox.discovery.novel.view.lottie;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.lanmelor.VoiceAnimView;

public class BdReaderRewardLottieView extends LottieAnimationView implements VoiceAnimView{
    /**
     * 上次应用的主题，-1 表示尚未设置
     */
    public int currentTheme = -1;
    public BdReaderRewardLottieView(Context context) {
        super(context);
    }

    public BdReaderRewardLottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BdReaderRewardLottieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void playAnimation(int theme){
        // The theme parameter is not used here; the asset comes from the last applyTheme call.
        playAnimation();

    }

    @Override
    public void applyTheme(int theme) {
        setProgress(0);
        // Loads only on the first call or a real change: applyTheme(1) twice loads the night JSON
        // once, and the second call only rewinds and pauses.
        if(currentTheme<0||currentTheme != theme) {
            boolean isDay = theme == 0;
            if (isDay) {
                setAnimation("lottie/reward/playing_light.json");
            } else {
                setAnimation("lottie/reward/playing_night.json");
            }
        }
        // Runs once, because currentTheme takes the passed theme below; it runs again only while a
        // negative theme keeps currentTheme below zero.
        if(currentTheme<0) {
            setRepeatCount(1);
            setSpeed(1.2f);
        }
        currentTheme = theme;
        pauseAnimation();
    }
}
