package com.baidu.searchbox.story.ad;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.lanmelor.BannerCloseListener;
import com.lanmelor.BannerImageLoader;
import com.lanmelor.ThemeUtils2;

/**
 * Stand-in for the novel SDK's operating banner of the lite reader: a plain image banner
 * (R.id.ad_pirated_banner) that opens its scheme when tapped, with a close control that removes it.
 */
public class ReaderOperateBannerView extends FrameLayout {
    private String imageUri;
    private final NovelContainerImageView imageView;
    private final TextView closeView;

    public ReaderOperateBannerView(Context context) {
        super(context);
        imageView = new NovelContainerImageView(context, null);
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
    public void a(String image, final String scheme, boolean hasCloseBtn) {
        imageUri = image;
        closeView.setVisibility(hasCloseBtn ? VISIBLE : GONE);
        setOnClickListener(v -> {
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
        });
        applyTheme(this);
        post(new BannerImageLoader(this));
    }

    public static String getBannerImageUri(ReaderOperateBannerView view) {
        return view.imageUri;
    }

    /** Dims the banner in night mode. */
    public static void applyTheme(ReaderOperateBannerView view) {
        view.setAlpha(ThemeUtils2.isNightMode() ? 0.6f : 1f);
    }
}
