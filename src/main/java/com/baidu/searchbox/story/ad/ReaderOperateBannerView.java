package com.baidu.searchbox.story.ad;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.lanmelor.BannerCallback;
import com.lanmelor.BannerCloseListener;
import com.lanmelor.BannerImageLoader;
import com.lanmelor.DataStore;
import com.lanmelor.NovelShelfUtils;
import com.lanmelor.ThemeChangeEvent;
import com.lanmelor.ThemeUtils2;

/**
 * The lite reader's operating banner: an image (R.id.ad_pirated_banner) that opens its scheme when
 * tapped, with a close control that takes the banner out of its parent (BannerCloseListener). The
 * image is set once the banner is laid out (BannerImageLoader); a theme change dims it again
 * (BannerCallback).
 */
public class ReaderOperateBannerView extends FrameLayout {
    private String imageUri;
    private final TextView closeView;

    public ReaderOperateBannerView(Context context) {
        super(context);
        NovelContainerImageView imageView = new NovelContainerImageView(context, null);
        imageView.setId(com.example.novelaarmerge.R.id.ad_pirated_banner);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        closeView = new TextView(context);
        closeView.setText("Close");
        closeView.setTextColor(Color.WHITE);
        closeView.setBackgroundColor(0x99000000);
        closeView.setOnClickListener(new BannerCloseListener(this));
        addView(closeView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /** Binds the banner: its image, the scheme a tap opens and whether it can be closed. */
    public void bind(String image, final String scheme, boolean hasCloseBtn) {
        imageUri = image;
        closeView.setVisibility(hasCloseBtn ? VISIBLE : GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(scheme)) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        applyTheme(this);
        post(new BannerImageLoader(this));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        NovelShelfUtils.register(this, ThemeChangeEvent.class, new BannerCallback(this));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        DataStore.unregister(this);
    }

    public static String getBannerImageUri(ReaderOperateBannerView view) {
        return view.imageUri;
    }

    /** Dims the banner in night mode. */
    public static void applyTheme(ReaderOperateBannerView view) {
        view.setAlpha(ThemeUtils2.isNightMode() ? 0.6f : 1f);
    }
}
