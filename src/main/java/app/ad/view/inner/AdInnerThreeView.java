/*
 * Displays a three-image inner ad card with a title and a sign view, and serves as the base for
 * the download variant. Setters store data and push it into the bound child views, returning this
 * so calls can be chained; setListener installs the AdViewListener that click, visibility and
 * sign-view events are routed to. bindViews looks up the children from the layout, and the setters
 * and setClickListeners skip any child still null, so calling them before binding keeps image URLs
 * but loses the title and sign text.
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

/**
 * Inner three image ad base view
 */
@SuppressLint("ViewConstructor")
public class AdInnerThreeView extends TimedAdView {

    public String imageUrl1;
    public String imageUrl2;
    public String imageUrl3;
    public NovelAdInnerTitleView titleView;
    public NovelContainerImageView imageView1;
    public NovelContainerImageView imageView2;
    public NovelContainerImageView imageView3;
    public NovelAdInnerSignView signView;

    /**
     * Shared with the download subclass, whose button listener reads it at event time, so
     * replacing it later takes effect there too.
     */
    public AdViewListener listener;

    public AdInnerThreeView(boolean isCompact) {
        super(AppEnvironment.getContext(), null, isCompact);
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_inner_three;
    }

    @Override
    public void applyAttributes(AttributeSet attrs) {
    }

    @Override
    public void bindViews() {
        titleView = findViewById(R.id.inner_ad_title);
        imageView1 = findViewById(R.id.inner_ad_image_1);
        imageView2 = findViewById(R.id.inner_ad_image_2);
        imageView3 = findViewById(R.id.inner_ad_image_3);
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
        // Only sets the flag; onAdShown below fires on every call, even when the timer was already
        // running.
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
        // Registering the root as well sends taps outside the title and images to onClick as card
        // clicks.
        setOnClickListener(this);

        if (titleView != null) {
            titleView.setOnClickListener(this);
        }

        if (imageView1 != null) {
            imageView1.setOnClickListener(this);
        }
        if (imageView2 != null) {
            imageView2.setOnClickListener(this);
        }
        if (imageView3 != null) {
            imageView3.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // All three images map to onImageClick without saying which one was tapped; any other
        // source, including the root, becomes onCardClick.
        if (v == titleView) {
            if (listener != null) listener.onTitleClick();
        } else if (v == imageView1) {
            if (listener != null) listener.onImageClick();
        } else if (v == imageView2) {
            if (listener != null) listener.onImageClick();
        } else if (v == imageView3) {
            if (listener != null) listener.onImageClick();
        } else {
            if (listener != null) listener.onCardClick();
        }
    }

    @Override
    public void loadImage() {
        // Reloads the stored URLs, so a URL set through a setter before binding is loaded here
        // instead.
        if (imageView1 != null) {
            ImageLoader2.loadImage(imageView1, imageUrl1, !isCompact);
        }

        if (imageView2 != null) {
            ImageLoader2.loadImage(imageView2, imageUrl2, !isCompact);
        }

        if (imageView3 != null) {
            ImageLoader2.loadImage(imageView3, imageUrl3, !isCompact);
        }
    }

    @Override
    public boolean shouldLoadImage() {
        return true;
    }

    /**
     * Stores the URL even when the view is unbound so loadImage can use it later; when bound, the
     * image loads at once with the negated compact flag.
     */
    public AdInnerThreeView setImageUrl1(String url) {
        imageUrl1 = url;
        if (imageView1 != null) {
            ImageLoader2.loadImage(imageView1, url, !isCompact);
        }
        return this;
    }

    public AdInnerThreeView setImageUrl2(String url) {
        imageUrl2 = url;
        if (imageView2 != null) {
            ImageLoader2.loadImage(imageView2, url, !isCompact);
        }
        return this;
    }

    public AdInnerThreeView setImageUrl3(String url) {
        imageUrl3 = url;
        if (imageView3 != null) {
            ImageLoader2.loadImage(imageView3, url, !isCompact);
        }
        return this;
    }

    /**
     * Unlike the image setters, the title is not stored, so a call before binding is lost.
     */
    public AdInnerThreeView setTitle(String title) {
        if (titleView != null) {
            titleView.setTitle(title);
        }
        return this;
    }

    public AdInnerThreeView setSignText(String text) {
        if (signView != null) {
            // The presenter's a() is routed to onCardClick and b() to onRefresh; both the text and
            // the presenter are applied only when signView is bound.
            signView.setSignText(text)
                .setPresenter(new NovelAdInnerSignView.a() {

                    @Override
                    public void a() {
                        if (listener != null) listener.onCardClick();
                    }

                    @Override
                    public void b() {
                        if (listener != null) listener.onRefresh();
                    }
                });
        }
        return this;
    }

    /**
     * Accepts null, which turns every listener callback in this class into a no-op.
     */
    public AdInnerThreeView setListener(AdViewListener listener) {
        this.listener = listener;
        return this;
    }
}
