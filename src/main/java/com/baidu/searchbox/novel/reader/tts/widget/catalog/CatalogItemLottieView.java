/*
 * Lottie view used as the playing-chapter indicator in catalog rows. playAnimation passes this
 * view and its color argument to a PlayAnimRunnable that runs 50 ms later on the view's queue.
 * applyTheme cancels any running animation, rewinds progress to 0 when it is not animating, and
 * pauses.
 */
package com.baidu.searchbox.novel.reader.tts.widget.catalog;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.lanmelor.PlayAnimRunnable;
import com.lanmelor.VoiceAnimView;

public class CatalogItemLottieView extends LottieAnimationView implements VoiceAnimView {

    public CatalogItemLottieView(Context context) {
        super(context);
    }

    public CatalogItemLottieView(Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public CatalogItemLottieView(Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void playAnimation(final int color) {
        postDelayed(new PlayAnimRunnable(this, color), 50L);
    }

    @Override
    public void applyTheme(final int color) {
        cancelAnimation();
        if (!isAnimating()) {
            setProgress(0.0F);
        }
        pauseAnimation();
    }
}
