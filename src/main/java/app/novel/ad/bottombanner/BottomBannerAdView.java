/*
 * Renders a bottom banner ad for the reader: bindViews looks up child views in the layout that
 * getLayoutId supplies, and every later step skips any view that layout lacks. Setters store the
 * text, image data, download popup and listener, and return the view so calls can be chained.
 * applyTheme first applies resource colors, then overwrites most of them with fixed night or day
 * values, and redraws the image from the stored imageUrl and is169. Clicks on five child views go
 * to the AdBannerListener, and attach and detach register and unregister the view with
 * ServiceLocator2.
 */
package app.novel.ad.bottombanner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.searchbox.discovery.novel.video.view.NovelRatingStarView;
import com.baidu.searchbox.novel.common.widget.NovelDownloadBtnDefaultView;
import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.example.novelaarmerge.R;
import com.lanmelor.AdValidator;
import com.lanmelor.AppEnvironment;
import com.lanmelor.Analytics;
import com.lanmelor.BaseNovelAdView;
import com.lanmelor.ClickForwarder;
import com.lanmelor.ColorResolver;
import com.lanmelor.LogUtil;
import com.lanmelor.NovelShelfUtils;
import com.lanmelor.Popup;
import com.lanmelor.ServiceLocator2;
import com.lanmelor.ThemeChangeEvent;

import app.ad.view2.BaseAdView;

@SuppressLint("ViewConstructor")
public class BottomBannerAdView extends BaseAdView {

    public NovelContainerImageView picView;
    public TextView nameText;
    public TextView descText;
    public TextView signText;
    public TextView downloadIconView;
    public AdValidator adDownloadViewManager;
    public NovelDownloadBtnDefaultView downloadButton;
    public ImageView closeView;
    public View layoutView;
    public View backgroundView;
    public View maskView;
    /**
     * Kept so that applyTheme can redraw the placeholder and image after a theme change without
     * the caller sending them again.
     */
    public String imageUrl;
    public boolean is169;
    /**
     * Receives the click callbacks. When it is null, clicks do nothing; the close path also
     * requires it to be a BaseNovelAdView.
     */
    public AdBannerListener listener;
    public NovelRatingStarView ratingStarView;
    public TextView gradeInfoText;
    public TextView versionText;
    public TextView privacyText;
    public TextView permissionText;

    public BottomBannerAdView(Context context, AttributeSet attrs, boolean isCompact) {
        super(context, attrs, isCompact);
    }

    /**
     * This override reads nothing from the AttributeSet given to the constructor.
     */
    @Override
    public void applyAttributes(AttributeSet attrs) {

    }
    /**
     * Stores the image data, then draws at once. The placeholder is set as the background so
     * something shows while the URI loads, or when imageUrl is null or empty, and the URI is drawn
     * on top. Nothing is drawn when shouldHideImage is true or picView is unbound, but the values
     * are still stored.
     */
    public BottomBannerAdView setImageData(String imageUrl, boolean is169) {
        this.imageUrl = imageUrl;
        this.is169 = is169;

        if (!shouldHideImage() && picView != null) {
            int resource = getPlaceholderImageRes(is169);
            // Zero is skipped so that an override returning it leaves the current background as it
            // is.
            if(resource != 0){
                picView.setBackgroundResource(resource);
            }

            if (!TextUtils.isEmpty(imageUrl)) {
                picView.setImageURI(imageUrl);
            }
        }

        return this;
    }
    /** Draws the banner in the current theme once its views are bound. */
    @Override
    public void loadImage() {
        applyTheme();
    }

    public void applyTheme() {
        // Read once so that every color choice below uses the same mode.
        boolean isDarkMode = isNightMode();

        // Runs first because the fixed colors below overwrite the resource colors of the name,
        // description, version, privacy, permission and download-icon text. Only gradeInfoText,
        // the rating stars and the download icon background keep their resource values.
        applyTextColors();

        int backgroundColor = Analytics.getReaderThemeColor(AppEnvironment.getContext());

        if (downloadIconView != null) {
            int textColor = isDarkMode ? 0xFF666666 : 0xDAFFFFFF;
            downloadIconView.setTextColor(textColor);
        }

        // backgroundView is shown with the reader theme color. When layoutView exists, layoutView
        // takes that color and backgroundView is hidden again, so only one of the two views shows
        // the themed background.
        if (backgroundView != null) {
            backgroundView.setVisibility(View.VISIBLE);
            backgroundView.setBackgroundColor(backgroundColor);

        }

        // The mask takes a translucent tint whose base color changes between night and day.
        if (maskView != null) {
            int maskColor = isDarkMode ? 0x0DFFFFFF : 0x0D000000;
            maskView.setBackgroundColor(maskColor);
        }

        if (layoutView != null) {
            layoutView.setBackgroundColor(backgroundColor);
            if(backgroundView != null){
                backgroundView.setVisibility(View.INVISIBLE);
            }
        }

        // Repeats the placeholder and image steps of setImageData so that the placeholder matches
        // the new night or day mode.
        if (!shouldHideImage() && picView != null) {
            int resource = getPlaceholderImageRes(is169);
            if(resource != 0){
                picView.setBackgroundResource(resource);
            }

            if (!TextUtils.isEmpty(imageUrl)) {
                picView.setImageURI(imageUrl);
            }
        }
        if (nameText != null) {
            int textColor = isDarkMode ? 0xFF666666 : Color.BLACK;
            nameText.setTextColor(textColor);
        }

        if (descText != null) {
            int textColor = isDarkMode ? 0xFF444444 : 0x66000000;
            descText.setTextColor(textColor);
        }

        if (versionText != null) {
            int textColor = isDarkMode ? 0xFF444444 : 0x66000000;
            versionText.setTextColor(textColor);
        }

        if (privacyText != null) {
            int textColor = isDarkMode ? 0xFF444444 : 0x66000000;
            privacyText.setTextColor(textColor);
        }

        if (permissionText != null) {
            int textColor = isDarkMode ? 0xFF444444 : 0x66000000;
            permissionText.setTextColor(textColor);
        }

        if (signText != null) {
            int textColor = isDarkMode ? 0xFF444444 : 0x66000000;
            signText.setTextColor(textColor);
        }

        if (closeView != null) {
            int drawableId = isDarkMode ? R.drawable.novel_ad_bottom_banner_close_night :
                    R.drawable.novel_ad_bottom_banner_close;
            closeView.setImageResource(drawableId);
        }
    }
    /**
     * Chooses from two flags: is169 picks the 169 or the 32 drawable family, and night mode picks
     * the night variant. For example, is169 false in day mode gives the 32 day placeholder.
     * Subclasses may override this, and a zero result makes callers skip the placeholder.
     */
    public int getPlaceholderImageRes(boolean is169){
        boolean isNightMode = isNightMode();

        if (is169) {
            return isNightMode ?
                    R.drawable.novel_ic_bottom_banner_pic_169_placeholder_img_night :
                    R.drawable.novel_ic_bottom_banner_pic_169_placeholder_img_day;
        } else {
            return isNightMode ?
                    R.drawable.novel_ic_bottom_banner_pic_32_placeholder_img_night :
                    R.drawable.novel_ic_bottom_banner_pic_32_placeholder_img_day;
        }
    }
    /**
     * A field stays null for any id the inflated layout lacks, which is why every other method
     * checks before use. Resource colors are applied here so the newly bound views are colored
     * without waiting for applyTheme.
     */
    @Override
    public void bindViews() {
        layoutView = findViewById(R.id.ad_banner_view_layout);
        backgroundView = findViewById(R.id.v_bg);
        maskView = findViewById(R.id.v_mask);
        picView = findViewById(R.id.ad_banner_pic);
        nameText = findViewById(R.id.ad_name);
        descText = findViewById(R.id.ad_banner_desc);
        signText = findViewById(R.id.ad_sign);
        downloadButton = findViewById(R.id.novel_btn);
        closeView = findViewById(R.id.iv_banner_close);
        downloadIconView = findViewById(R.id.novel_ad_banner_download_icon);

        ratingStarView = findViewById(R.id.ad_banner_nrs_grade_star);
        gradeInfoText = findViewById(R.id.ad_banner_tv_grade_info);
        versionText = findViewById(R.id.ad_banner_tv_version);
        privacyText = findViewById(R.id.ad_banner_tv_privacy);
        permissionText = findViewById(R.id.ad_banner_tv_permission);

        applyTextColors();
    }

    @Override
    public int getLayoutId() {
        // Delegates to getLayoutRes so that subclasses choose their layout by overriding that
        // method; the base class returns 0.
        return getLayoutRes();
    }

    public int getLayoutRes() {
        return 0;
    }

    /**
     * Final, so subclasses cannot change it. Colors come from ColorResolver by resource id rather
     * than from the night flag. It is called from bindViews, applyTheme and
     * setNovelAdDownloadViewManager.
     */
    public final void applyTextColors() {
        if (downloadIconView != null) {
            downloadIconView.setTextColor(ColorResolver.getColorById(R.color.NC163));
            Drawable drawable = ColorResolver.getDrawableById(R.drawable.novel_ad_banner_download_icon_bg);
            downloadIconView.setBackground(drawable);
        }

        if (nameText != null) {
            nameText.setTextColor(ColorResolver.getColorById(R.color.NC50));
        }

        if (ratingStarView != null) {
            Drawable starColor =
                    ColorResolver.getDrawableById(R.drawable.novel_ic_ad_inner_download_star_color);
            Drawable starGray =
                    ColorResolver.getDrawableById(R.drawable.novel_ic_ad_inner_download_star_gray);
            ratingStarView.setStarColorDrawable(starColor);
            ratingStarView.setStarGrayDrawable(starGray);
        }

        if (gradeInfoText != null) {
            gradeInfoText.setTextColor(ColorResolver.getColorById(R.color.NC51));
        }

        if (versionText != null) {
            versionText.setTextColor(ColorResolver.getColorById(R.color.NC51));
        }

        if (descText != null) {
            descText.setTextColor(ColorResolver.getColorById(R.color.NC51));
        }

        if (privacyText != null) {
            privacyText.setTextColor(ColorResolver.getColorById(R.color.NC51));
        }

        if (permissionText != null) {
            permissionText.setTextColor(ColorResolver.getColorById(R.color.NC51));
        }
    }

    /**
     * The base banner always shows the image; an override that returns true skips both
     * image-drawing paths.
     */
    public boolean shouldHideImage() {
        return false;
    }

    @Override
    public boolean needsAttachListener() {
        return false;
    }

    /**
     * With a popup, the button runs the download task bound to that popup, the popup state is
     * synced at once, and the button listener does nothing. Without a popup, the task is bound
     * with no popup and a plain click is reported to listener.onDownloadClick. Nothing happens if
     * the layout has no download button.
     */
    public BottomBannerAdView bindDownloadButton(Popup popup) {
        if (downloadButton != null) {
            if (popup != null) {
                downloadButton.bindDownloadTask(true, false, popup);
                popup.syncState();
                downloadButton.setListener(new NovelDownloadBtnDefaultView.Listener() {
                });
            } else {
                downloadButton.bindDownloadTask(false, false, null);
                downloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onDownloadClick();
                        }
                    }
                });
            }
        }

        return this;
    }

    /**
     * Switches between two display modes. With no manager, or one whose isValid is false, the
     * privacy, permission and download-icon views are hidden and signText is shown instead. With a
     * valid manager, the download icon replaces signText and the manager fills the name, rating,
     * version, description, privacy and permission views.
     */
    public void setNovelAdDownloadViewManager(AdValidator adDownloadViewManager) {
        this.adDownloadViewManager = adDownloadViewManager;
        if (adDownloadViewManager == null || !adDownloadViewManager.isValid()) {

            if (privacyText != null) {
                privacyText.setVisibility(GONE);
            }
            if (permissionText != null) {
                permissionText.setVisibility(GONE);
            }
            if (downloadIconView != null) {
                downloadIconView.setVisibility(GONE);
            }
            if (signText != null) {
                signText.setVisibility(VISIBLE);
            }
            return;
        }

        if (downloadIconView != null) {
            downloadIconView.setVisibility(VISIBLE);
        }
        if (signText != null) {
            signText.setVisibility(GONE);
        }

        adDownloadViewManager.bindNameView(nameText);
        adDownloadViewManager.bindRatingViews(ratingStarView, gradeInfoText);
        adDownloadViewManager.bindVersionView(versionText);
        adDownloadViewManager.bindDescView(descText);
        adDownloadViewManager.bindPrivacyView(privacyText);
        adDownloadViewManager.bindPermissionView(permissionText);
        // Hidden after binding so the rating views stay hidden even if the manager's binding made
        // them visible.
        if (ratingStarView != null) {
            ratingStarView.setVisibility(GONE);
        }
        if (gradeInfoText != null) {
            gradeInfoText.setVisibility(GONE);
        }
        // Applied again after binding so the bound text views end up with ColorResolver colors.
        applyTextColors();
    }

    /**
     * The download button is not wired here. Only these five views send clicks to onClick, which
     * matches each one by identity.
     */
    @Override
    public void setClickListeners() {
        if (layoutView != null) {
            layoutView.setOnClickListener(this);
        }
        if (picView != null) {
            picView.setOnClickListener(this);
        }
        if (nameText != null) {
            nameText.setOnClickListener(this);
        }
        if (descText != null) {
            descText.setOnClickListener(this);
        }
        if (closeView != null) {
            closeView.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Matches the clicked view by reference against the bound fields, so each click triggers
        // exactly one listener callback; a null listener drops the click.
        if (view == layoutView) {
            if (listener != null) {
                listener.onLayoutClick();
            }
        } else if (view == picView) {
            if (listener != null) {
                listener.onImageClick();
            }
        } else if (view == nameText) {
            if (listener != null) {
                listener.onNameClick();
            }
        } else if (view == descText) {
            if (listener != null) {
                listener.onDescClick();
            }
        } else if (view == closeView) {
            // Closing casts the listener to BaseNovelAdView. A listener that is not a BaseNovelAdView
            // throws ClassCastException here.
            if (listener != null) {
                ((BaseNovelAdView) listener).initAdState();
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A registration failure with ServiceLocator2 is logged and swallowed, so attachment still
        // completes and the theme-change subscription below still runs.
        try {
            ServiceLocator2.getInstance().register(this);
        } catch (Exception e) {
            LogUtil.error(e.toString());
        }
        NovelShelfUtils.register(this, ThemeChangeEvent.class, new ClickForwarder(this));
    }

    @Override
    public void setupCallbacks() {
        // Registers the same ThemeChangeEvent subscription as onAttachedToWindow, through a new
        // ClickForwarder.
        NovelShelfUtils.register(this, ThemeChangeEvent.class, new ClickForwarder(this));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Undoes the ServiceLocator2 registration made in onAttachedToWindow.
        ServiceLocator2.getInstance().unregister(this);
    }

    /**
     * The text is set only when the view is bound; otherwise the value is dropped and not kept.
     */
    public BottomBannerAdView setDescText(String descText) {
        if (this.descText != null) {
            this.descText.setText(descText);
        }
        return this;
    }

    public BottomBannerAdView setNameText(String nameText) {
        if (this.nameText != null) {
            this.nameText.setText(nameText);
        }
        return this;
    }

    public BottomBannerAdView setListener(AdBannerListener adBannerListener) {
        this.listener = adBannerListener;
        return this;
    }

    /**
     * This class calls onNameClick, onDescClick, onDownloadClick, onLayoutClick and onImageClick
     * from its click paths.
     */
    public interface AdBannerListener {
        void onBannerShow();
        void onNameClick();
        void onDescClick();
        void onDownloadClick();
        void onLayoutClick();
        void onBannerDismiss();
        void onImageClick();
    }
}
