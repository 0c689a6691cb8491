/*
 * Displays a single-image inner ad card whose layout supplies a title, an image and a sign view.
 * Once bindViews has looked these up, setClickListeners routes taps through onClick to the
 * listener, startTimer and stopTimer report visibility, and loadImage fetches imageUrl into the
 * image view. The listener and imageUrl are public fields set from outside, and every callback
 * checks listener for null, so an unset listener silently drops events.
 */
package app.ad.view.inner;

import android.annotation.SuppressLint;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerSignView;
import com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerTitleView;
import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.example.novelaarmerge.R;
import com.lanmelor.AdViewListener;
import com.lanmelor.AppEnvironment;
import com.lanmelor.ImageLoader2;
import com.lanmelor.ThemeUtils2;

@SuppressLint("ViewConstructor")
public class AdInnerSmallView extends TimedAdView {
    public NovelAdInnerTitleView titleView;
    public NovelContainerImageView imageView;
    public NovelAdInnerSignView signView;
    public String imageUrl;
    public AdViewListener listener;

    public AdInnerSmallView(boolean isCompact) {
        super(AppEnvironment.getContext(), null, isCompact);
    }

    /**
     * Static accessor for the listener field, returning null when no listener was assigned.
     */
    public static AdViewListener getListener(AdInnerSmallView view) {
        return view.listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_inner_small;
    }

    @Override
    public void applyAttributes(AttributeSet attrs) {}

    @Override
    public void bindViews() {
        titleView = findViewById(R.id.inner_ad_title);
        imageView = findViewById(R.id.inner_ad_image);
        signView = findViewById(R.id.inner_ad_sign);
    }

    @Override
    public void stopTimer() {
        isTimerRunning = false;
        if (listener != null) {
            listener.onAdHidden();
        }
    }

    @Override
    public void startTimer() {
        // The flag only guards itself here: onAdShown below fires on every call, including
        // repeated calls while already running.
        if (!isTimerRunning) {
            isTimerRunning = true;
        }

        if (listener != null) {
            listener.onAdShown();
        }
    }

    @Override
    public void setupCallbacks() {
    }

    @Override
    public void setClickListeners() {
        // The card root is registered too, so taps outside the title and image reach onClick and
        // end up as card clicks.
        setOnClickListener(this);
        if (titleView != null) {
            titleView.setOnClickListener(this);
        }
        if (imageView != null) {
            imageView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Identity comparison against the bound children; the sign view is never registered here,
        // so it never produces a title or image callback.
        if (v == titleView) {
            if (listener != null) listener.onTitleClick();
        } else if (v == imageView) {
            if (listener != null) listener.onImageClick();
        } else {
            if (listener != null) listener.onCardClick();
        }
    }

    @Override
    public void loadImage() {
        // The night-mode setting is read on every load, even when the image view is not bound.
        ThemeUtils2.isNightMode();
        if (imageView != null) {
            // The third argument is the negation of the compact flag given to the constructor; a
            // null imageUrl is passed to the loader unchanged.
            ImageLoader2.loadImage(imageView, imageUrl, !isCompact);
        }
    }

    @Override
    public boolean shouldLoadImage() {
        return true;
    }
}
