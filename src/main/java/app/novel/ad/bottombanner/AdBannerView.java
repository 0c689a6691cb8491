/*
 * Shows a bottom banner ad as one image loaded from a URL, with a close button that
 * StatsReporter2.isVipUser(isCompact) shows or hides. The constructor stores the URL and callback
 * and calls loadImage, which does nothing until bindViews has set imageLayout. onThemeChanged
 * calls loadImage again, then refreshes the close icon and the root background for the current
 * reader theme.
 */
package app.novel.ad.bottombanner;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.example.novelaarmerge.R;
import com.lanmelor.AppEnvironment;
import com.lanmelor.ActionCallback3;
import com.lanmelor.ButtonClickListener;
import com.lanmelor.ClickDispatchListener;
import com.lanmelor.DimenResolver;
import com.lanmelor.NovelAdHelper;
import com.lanmelor.StatsReporter2;
import com.lanmelor.ThemeUtils2;

import app.ad.view2.BaseAdView;

/**
 * [底部Banner广告] 图片
 */
@SuppressLint("ViewConstructor")
public class AdBannerView extends BaseAdView {

    public RelativeLayout rootLayout;
    public RelativeLayout imageLayout;
    public ImageView closeButton;

    public String imageUrl;
    public ActionCallback3 listener;

    public NovelContainerImageView imageView;

    /**
     * The listener is only stored here; other code reads it through getListener.
     */
    public AdBannerView(boolean isCompact, String url, ActionCallback3 listener) {
        super(AppEnvironment.getContext(), null, isCompact);
        this.imageUrl = url;
        this.listener = listener;
        loadImage();
    }

    public static ActionCallback3 getListener(AdBannerView view) {
        return view.listener;
    }

    @Override
    public void applyAttributes(AttributeSet attrs) {

    }

    @Override
    public void bindViews() {
        rootLayout = (RelativeLayout) findViewById(R.id.rl_root_layout);
        imageLayout = (RelativeLayout) findViewById(R.id.rl_image_layout);
        closeButton = (ImageView) findViewById(R.id.iv_banner_close);
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_banner_pic;
    }

    @Override
    public boolean needsAttachListener() {
        return true;
    }

    @Override
    public void setupCallbacks() {
        // GONE rather than INVISIBLE, so the button takes up no room when isVipUser returns false.
        closeButton.setVisibility(StatsReporter2.isVipUser(isCompact) ? VISIBLE : GONE);
    }

    @Override
    public void setClickListeners() {
        if(closeButton != null) {
            // Taps on the close button and taps on the rest of the banner go to two different
            // listener classes, each given this view.
            closeButton.setOnClickListener(new ClickDispatchListener(this));
        }
        setOnClickListener(new ButtonClickListener(this));
    }

    public void onThemeChanged() {
        loadImage();

        // The close icon is refreshed only while it is shown, and the night drawable is picked
        // when ThemeUtils2.isNightMode() is true.
        if(StatsReporter2.isVipUser(isCompact)) {
            if(closeButton != null) {
                closeButton.setImageResource(ThemeUtils2.isNightMode() ? R.drawable.novel_ad_bottom_banner_close_night : R.drawable.novel_ad_bottom_banner_close);
            }
        }
        if(rootLayout != null) {
            int color = NovelAdHelper.getReaderThemeColor(AppEnvironment.getContext());

            rootLayout.setBackgroundColor(color);
        }
    }

    /**
     * Builds a new image view on every call, and removeAllViews below leaves imageLayout with just
     * one image after repeated calls such as theme changes. An empty URL or an unbound imageLayout
     * makes the call do nothing.
     */
    public final void loadImage() {
        if(TextUtils.isEmpty(imageUrl) || imageLayout == null) {
            return;
        }

        imageView = new NovelContainerImageView(AppEnvironment.getContext());
        DisplayMetrics metrics = AppEnvironment.getContext().getResources().getDisplayMetrics();
        // The width is the shorter screen side, so it is the same in both orientations: a
        // 1080×2340 screen gives 1080 pixels.
        int hEightPixels = Math.min(metrics.heightPixels, metrics.widthPixels);
        int w = hEightPixels;
        Resources r = AppEnvironment.getContext().getResources();
        int h = DimenResolver.resolveDimen(r.getDimensionPixelOffset(R.dimen.novel_dimens_50dp));
        android.widget.RelativeLayout.LayoutParams imgLayoutParam = new android.widget.RelativeLayout.LayoutParams(w, h);
        imgLayoutParam.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView.setLayoutParams(imgLayoutParam);
        imageView.setImageURI(imageUrl);
        imageLayout.removeAllViews();
        imageLayout.addView(imageView, imgLayoutParam);
    }
}
