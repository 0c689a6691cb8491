/*
 * Builds a self-rendered native ad card from one ad material and returns its view roles to the ad
 * SDK. createNativeView inflates the card, can turn its root into a dimmed full-screen overlay,
 * and passes the AdPrepareInfo from prepareNativeAd to prepare. prepareNativeAd fills each part
 * when the material has data and hides it when it does not. It gathers click targets, sizes the
 * media area, attaches shake and slide views, starts a close countdown and wires app-info links.
 * Countdown ticks are posted one second apart through AppExecutors. startCountdown chains share
 * the static countdownMillis, while runCountdown keeps its remaining time in each posted tick.
 */
package com.lanmelor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvovel.crestgain.core.api.CMCAdAppInfo;
import com.velvovel.crestgain.core.api.CMCAdInfo;
import com.velvovel.crestgain.core.api.CMCNativeAdInfo;
import com.velvovel.crestgain.core.api.CMCShakeViewListener;
import com.velvovel.crestgain.core.api.ICMCThirdPartyMaterial;
import com.velvovel.crestgain.nativead.api.CMCNativeImageView;
import com.hz.ad.sdk.R;
import com.hz.ad.sdk.topon.view.MutiImageView;

import java.util.ArrayList;
import java.util.List;

public class NativeAdRenderer2 {
    public static final String TAG = "jc2";

    /**
     * Asks the material for a 100x100 dp shake view and passes a listener that hides the container
     * when the view is dismissed. Only when a view is returned and the container exists does the
     * container become visible and hold that view, centered at the same size. Otherwise the
     * container is left as it was.
     */
    public static void showShakeView(final Context context, ICMCThirdPartyMaterial adMaterial, final FrameLayout shakeViewContainer) {
        int width = dpToPx(context, 100);
        int height = dpToPx(context, 100);
        View shakeView = adMaterial.getShakeView(width, height, new CMCShakeViewListener() {
            @Override
            public void onDismiss() {
                shakeViewContainer.setVisibility(View.GONE);
            }
        });

        if (shakeView != null && shakeViewContainer != null) {
            shakeViewContainer.setVisibility(View.VISIBLE);
            // Removes views from an earlier binding, so the container holds one shake view.
            shakeViewContainer.removeAllViews();
            ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
            ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER;
            shakeViewContainer.addView(shakeView, layoutParams);
        }
    }

    /**
     * Remaining time in milliseconds for startCountdown chains; each tick takes 1000 off, so from
     * 3000 the label reads 2 seconds, then 1, then the close text. Every running chain subtracts
     * from this one field, so two chains at once each take a second per tick.
     */
    public static long countdownMillis = 3000;

    /**
     * Replaces the view's click listener with one that opens url in an ACTION_VIEW activity.
     * NEW_TASK allows starting from a non-Activity context, and CLEAR_TASK clears the target task
     * first. A failure such as no activity for the URI is caught and printed, so the click then
     * does nothing.
     */
    public static void setOpenUrlOnClick(final View targetView, final String url) {
        targetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    Context context = targetView.getContext();
                    if (context != null) {
                        context.startActivity(intent);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns null when either info object is null. Otherwise it inflates the card without a
     * parent, so the XML root layout params are dropped and applyCenteredOverlay or the caller
     * must supply them. It then binds the card through prepareNativeAd, passes the result to
     * prepare and logs the ad source type.
     */
    public static View createNativeView(Context context, CMCNativeAdInfo nativeAdInfo, CMCAdInfo adInfo, boolean withOverlay) {
        View createView = null;
        if (!(nativeAdInfo == null || adInfo == null)) {
            createView = LayoutInflater.from(context).inflate(R.layout.layout_native_self_mix, null, false);
            if (withOverlay) {
                applyCenteredOverlay(createView);
            }
            nativeAdInfo.prepare(prepareNativeAd(context, nativeAdInfo, createView));
            Log.d(TAG, "AdSourceAdType: " + adInfo.getAdSourceAdType() + " AdSourceCustomExt: " + adInfo.getAdSourceCustomExt());
        }
        return createView;
    }

    // 半透明背景，全屏居中
    public static void applyCenteredOverlay(View viewToUpdate) {
        // #99000000 is black with alpha 0x99, which is 153 of 255, so about 60% opaque.
        viewToUpdate.setBackgroundColor(Color.parseColor("#99000000"));
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER;
        viewToUpdate.setLayoutParams(layoutParams);
    }

    /**
     * Gives the same dimmed full-screen root as applyCenteredOverlay but without centered gravity,
     * then insets the rl_ad_root child by 20 dp on both sides. The cast needs that child's params
     * to be FrameLayout params, and the id must exist in the view.
     */
    public static void applyCardOverlay(View viewToUpdate) {
        viewToUpdate.setBackgroundColor(Color.parseColor("#99000000"));
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        viewToUpdate.setLayoutParams(layoutParams);

        View rlAdRoot = viewToUpdate.findViewById(R.id.rl_ad_root);
        FrameLayout.LayoutParams adRootLayoutParams = (FrameLayout.LayoutParams) rlAdRoot.getLayoutParams();
        adRootLayoutParams.leftMargin = dpToPx(viewToUpdate.getContext(), 20);
        adRootLayoutParams.rightMargin = dpToPx(viewToUpdate.getContext(), 20);
        rlAdRoot.setLayoutParams(adRootLayoutParams);
    }

    /**
     * Writes the material's fields to the info log and returns at once for null. The ad type is
     * compared as a string, with "1" logged as video and "2" as image. Native types 1 and 2 are
     * logged as feed and patch, and other values add no line.
     */
    public static void logMaterial(ICMCThirdPartyMaterial adMaterial) {
        if (adMaterial == null)
            return;
        switch (adMaterial.getAdType()) {
            case "1":
                Log.i(TAG, "Ad source type: Video, video duration: " + adMaterial.getVideoDuration());
                break;
            case "2":
                Log.i(TAG, "Ad source type: Image");
                break;
            default:
                Log.i(TAG, "Ad source type: Unknown");
                break;
        }

        switch (adMaterial.getNativeType()) {
            case 1:
                Log.i(TAG, "Native type: Feed");
                break;
            case 2:
                Log.i(TAG, "Native type: Patch");
                break;
        }

        // This concatenation calls every getter listed, including the view getters, so each of
        // them runs whenever a material is bound.
        Log.i(TAG, "show native material:" + "\n" +
                "adMaterial: " + adMaterial + "\n" +
                "getTitle:" + adMaterial.getTitle() + "\n" +
                "getDescriptionText:" + adMaterial.getDescriptionText() + "\n" +
                "getNativeType:" + adMaterial.getNativeType() + "\n" +
                "getAdMediaView:" + adMaterial.getAdMediaView() + "\n" +
                "getAdIconView:" + adMaterial.getAdIconView() + "\n" +
                "getIconImageUrl:" + adMaterial.getIconImageUrl() + "\n" +
                "getMainImageUrl:" + adMaterial.getMainImageUrl() + "\n" +
                "getMainImageWidth:" + adMaterial.getMainImageWidth() + "\n" +
                "getMainImageHeight:" + adMaterial.getMainImageHeight() + "\n" +
                "getVideoWidth:" + adMaterial.getVideoWidth() + "\n" +
                "getVideoHeight:" + adMaterial.getVideoHeight() + "\n" +
                "getAppPrice:" + adMaterial.getAppPrice() + "\n" +
                "getAppCommentNum:" + adMaterial.getAppCommentNum() + "\n" +
                "getCallToActionText:" + adMaterial.getCallToActionText() + "\n" +
                "getStarRating:" + adMaterial.getStarRating() + "\n" +
                "getVideoUrl:" + adMaterial.getVideoUrl() + "\n" +
                "getAdChoiceIconUrl:" + adMaterial.getAdChoiceIconUrl() + "\n" +
                "getAdFrom:" + adMaterial.getAdFrom() + "\n" +
                "getImageUrlList:" + adMaterial.getImageUrlList() + "\n" +
                "getNetworkInfoMap:" + adMaterial.getNetworkInfoMap() + "\n" +
                "getAdAppInfo:" + adMaterial.getAdAppInfo() + "\n" +
                "getNativeAdInteractionType:" + adMaterial.getNativeAdInteractionType() + "\n" +
                "getVideoDuration:" + adMaterial.getVideoDuration() + "\n" +
                "getAdvertiserName:" + adMaterial.getAdvertiserName() + "\n" +
                "getNativeType:" + adMaterial.getNativeType() + "\n" +
                "getAdType:" + adMaterial.getAdType() + "\n" +
                "getNativeCustomVideo:" + adMaterial.getNativeCustomVideo() + "\n" +
                "getAdLogo:" + adMaterial.getAdLogo() + "\n" +
                "getNativeExpressWidth:" + adMaterial.getNativeExpressWidth() + "\n" +
                "getNativeExpressHeight" + adMaterial.getNativeExpressHeight() + "\n");
    }

    public static long getCountdownMillis() {
        return countdownMillis;
    }

    /**
     * Only delegates, so the chain goes on with one post per second until countdownMillis is no
     * longer positive.
     */
    public static void restartCountdown(final TextView textView) {
        startCountdown(textView);
    }

    /**
     * 开始倒计时
     */
    public static void startCountdown(final TextView tvOpenClose) {
        // Each tick first takes one second off the shared field. It then either shows the whole
        // seconds left and schedules another tick, or shows the close text once the value is zero
        // or less.
        AppExecutors.getInstance().postMainDelayed(new Runnable() {
            @Override
            public void run() {
                decrementCountdown(1000);

                if (getCountdownMillis() > 0) {
                    // Integer division floors: 2000 shows 2秒后关闭, and 1500 would show 1 as well.
                    String value = getCountdownMillis() / 1000 + "秒后关闭";
                    tvOpenClose.setText(value);
                    restartCountdown(tvOpenClose);
                } else {
                    tvOpenClose.setText("关闭");
                }
            }
        }, 1000);
    }

    /**
     * 减少倒计时时间
     *
     * @param timeInterval 减少的时间
     */
    public static long decrementCountdown(long timeInterval) {
        // The value can go below zero; from 3000 in steps of 1000 it reaches exactly 0, which
        // startCountdown treats as finished.
        countdownMillis -= timeInterval;
        return countdownMillis;
    }

    /**
     * Counts down without the shared field. Each tick, one second later, takes 1000 off the value
     * it was given and passes the result to the next post. From 3000 the label becomes 2秒后关闭 after
     * one second, 1秒后关闭 after two, and 关闭 after three, when left is 0. The posted ticks hold the
     * TextView until the last one runs.
     */
    private static void runCountdown(final TextView tvOpenClose, final long remainingMillis) {
        AppExecutors.getInstance().postMainDelayed(new Runnable() {
            @Override
            public void run() {
                long left = remainingMillis - 1000;
                if (left > 0) {
                    tvOpenClose.setText(left / 1000 + "秒后关闭");
                    runCountdown(tvOpenClose, left);
                } else {
                    tvOpenClose.setText("关闭");
                }
            }
        }, 1000);
    }


    // 将 dp 值转换为像素值
    public static int dpToPx(Context context, float dp) {
        // Multiplies by the display density and adds 0.5 before truncating, which rounds positive
        // values to the nearest pixel. For example, 5 dp at density 2.75 gives 13.75 + 0.5, so 14.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Works like showShakeView, but asks for a 120x50 dp slide view, passing 5 through. The
     * container params are 50 dp taller than the requested view, so at density 2 the view is
     * requested at 240x100 px and placed with 240x200 px params.
     */
    public static void showSlideView(final Context context, ICMCThirdPartyMaterial adMaterial, final FrameLayout slideViewContainer) {
        int width = dpToPx(context, 120);
        int height = dpToPx(context, 50);
        View slideView = adMaterial.getSlideView(width, height, 5, new CMCShakeViewListener() {
            @Override
            public void onDismiss() {
                slideViewContainer.setVisibility(View.GONE);
            }
        });

        if (slideView != null && slideViewContainer != null) {
            slideViewContainer.setVisibility(View.VISIBLE);
            slideViewContainer.removeAllViews();
            ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height + dpToPx(context, 50));
            ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER;
            slideViewContainer.addView(slideView, layoutParams);
        }
    }

    /**
     * Binds one material into createView and returns the AdPrepareInfo passed to prepare. Most
     * optional parts are shown and registered when the material has data, and hidden otherwise.
     * Views in clickViewList become the ad's click targets. The source, close view and app-info
     * links are registered through their own setters. Every findViewById result is used without a
     * null check, so createView must be the inflated layout_native_self_mix card.
     */
    public static CMCNativeAdInfo.AdPrepareInfo prepareNativeAd(Context context, CMCNativeAdInfo nativeAdInfo, View createView) {

        final ICMCThirdPartyMaterial adMaterial = nativeAdInfo.getAdMaterial();
        final CMCNativeAdInfo.AdPrepareInfo adPrepareInfo = new CMCNativeAdInfo.AdPrepareInfo();

        logMaterial(adMaterial);
        // 设置内边距
        int paddingValue = dpToPx(context, 5); // 设置内边距值
        // The 5 dp on each side is why both media size paths below subtract 10 dp from a width.
        createView.setPadding(paddingValue, paddingValue, paddingValue, paddingValue);
        // 组件引用
        final TextView tvTitle = createView.findViewById(R.id.native_ad_title);
        TextView tvDesc = createView.findViewById(R.id.native_ad_desc);
        TextView tvInstallBtn = createView.findViewById(R.id.native_ad_install_btn);
        TextView tvFrom = createView.findViewById(R.id.native_ad_from);
        final FrameLayout logoLayout = createView.findViewById(R.id.native_ad_image);
        final FrameLayout contentImageArea = createView.findViewById(R.id.native_ad_content_image_area);
        CMCNativeImageView nativeAdChoiceImg = createView.findViewById(R.id.native_ad_logo);
        TextView tvCloseHint = createView.findViewById(R.id.tv_ad_close);
        final FrameLayout shakeViewContainer = createView.findViewById(R.id.native_ad_shake_view_container);
        final FrameLayout slideViewContainer = createView.findViewById(R.id.native_ad_slide_view_container);
        final FrameLayout adLogoLayout = createView.findViewById(R.id.native_ad_logo_container);

        // Filled in binding order and handed to setClickViewList only after the icon, CTA and
        // media branches have added to it.
        final List<View> clickViewList = new ArrayList<>();
        // 设置标题
        String title = adMaterial.getTitle();
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            adPrepareInfo.setTitleView(tvTitle);
            clickViewList.add(tvTitle);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        // 设置描述
        String description = adMaterial.getDescriptionText();
        if (!TextUtils.isEmpty(description)) {
            tvDesc.setText(description);
            adPrepareInfo.setDescView(tvDesc);
            clickViewList.add(tvDesc);
            tvDesc.setVisibility(View.VISIBLE);
        } else {
            tvDesc.setVisibility(View.GONE);
        }

        // 设置图标
        {
            View iconView = adMaterial.getAdIconView();
            String iconUrl = adMaterial.getIconImageUrl();
            logoLayout.removeAllViews();
            // Built before the checks but added only when there is an icon URL and no ready-made
            // icon view.
            ImageView logoImage = new CMCNativeImageView(context);
            // A ready-made icon view from the material takes priority over the icon URL.
            if (iconView != null) {
                logoLayout.addView(iconView);
                adPrepareInfo.setIconView(iconView);
                clickViewList.add(iconView);
                logoLayout.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(iconUrl)) {
                logoLayout.addView(logoImage);
                ((CMCNativeImageView) logoImage).setImage(iconUrl);
                adPrepareInfo.setIconView(logoImage);
                clickViewList.add(logoImage);
                logoLayout.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so the title and other views
                // stay where they are.
                logoLayout.setVisibility(View.INVISIBLE);
            }
        }


        // 设置按钮
        String callToActionText = adMaterial.getCallToActionText();
        if (!TextUtils.isEmpty(callToActionText)) {
            tvInstallBtn.setText(callToActionText);
            adPrepareInfo.setCtaView(tvInstallBtn);
            clickViewList.add(tvInstallBtn);
            tvInstallBtn.setVisibility(View.VISIBLE);
        } else {
            tvInstallBtn.setVisibility(View.GONE);
        }


        // 设置媒体视图
        final View mediaView = adMaterial.getAdMediaView(contentImageArea);

        final int mainImageHeight = adMaterial.getMainImageHeight();
        final int mainImageWidth = adMaterial.getMainImageWidth();

        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // With no media view, the image size depends on the card's real width, which is known only
        // after layout. The listener removes itself at once, so it computes the size a single time
        // instead of on every later layout pass.
        if (mediaView == null) {
            // 布局完成后按视图宽度计算图片尺寸
            createView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    createView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Subtracting 10 dp removes the 5 dp padding on both sides from the measured
                    // width.
                    int width = createView.getWidth() - dpToPx(context, 10);
                    // Landscape images keep their aspect ratio: a 1280x720 image at width 700 gets
                    // 720*700/1280 = 393. Square, portrait or unknown sizes use 600/1024 of the
                    // width, which is 410 at 700.
                    if (mainImageWidth > 0 && mainImageHeight > 0 && mainImageWidth > mainImageHeight) {
                        int height = mainImageHeight * width / mainImageWidth;
                        layoutParams.width = width;
                        layoutParams.height = height;
                    } else {
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        layoutParams.height = width * 600 / 1024;
                    }
                    // layoutParams is the same object later given to the main image view, so these
                    // new fields resize that view once layout runs again.
                    contentImageArea.requestLayout();
                }
            });
        } else {
            // With a media view the size is computed at once from the screen width, minus the same
            // 10 dp of padding.
            int mediaViewMaxWidth = context.getResources().getDisplayMetrics().widthPixels - dpToPx(context, 10);
            // In landscape another 330 dp and 130 dp are subtracted. At density 2 on a 2400 px
            // wide screen this gives 2400 - 20 - 660 - 260 = 1460 px.
            if (context.getResources().getDisplayMetrics().widthPixels > context.getResources().getDisplayMetrics().heightPixels) {
                int adCardMaxWidth = context.getResources().getDisplayMetrics().widthPixels - dpToPx(context, 10) - dpToPx(context, 330);
                mediaViewMaxWidth = adCardMaxWidth - dpToPx(context, 130);
            }
            if (mainImageWidth > 0 && mainImageHeight > 0 && mainImageWidth > mainImageHeight) {
                // The width stays MATCH_PARENT; the computed width only sets the height, by the
                // same ratio rule as the listener.
                int mediaViewHeight = mediaViewMaxWidth * mainImageHeight / mainImageWidth;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = mediaViewHeight;
            } else {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = mediaViewMaxWidth * 600 / 1024;
            }
        }

        List<String> imageUrlList = adMaterial.getImageUrlList();
        // Cleared so that binding again does not stack new media on old.
        contentImageArea.removeAllViews();
        if (mediaView != null) {
            // A view can have only one parent, and addView throws if the media view is still
            // attached elsewhere.
            if (mediaView.getParent() != null) {
                ((ViewGroup) mediaView.getParent()).removeView(mediaView);
            }
            layoutParams.gravity = Gravity.CENTER;
            mediaView.setLayoutParams(layoutParams);
            contentImageArea.addView(mediaView, layoutParams);
            contentImageArea.setVisibility(View.VISIBLE);
        } else {
            // More than one URL selects the multi-image view, which gets its own wrap-content
            // params instead of the computed ones. A list of one, an empty list or null falls
            // through to the single main image URL.
            if (imageUrlList != null && imageUrlList.size() > 1) {
                MutiImageView multiImageView = new MutiImageView(context);
                multiImageView.setImageUrls(imageUrlList, mainImageWidth, mainImageHeight, 400);
                adPrepareInfo.setMainImageView(multiImageView);
                contentImageArea.addView(multiImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                clickViewList.add(multiImageView);
            } else if (!TextUtils.isEmpty(adMaterial.getMainImageUrl())) {
                final CMCNativeImageView imageView = new CMCNativeImageView(context);
                imageView.setImage(adMaterial.getMainImageUrl());
                // Shares layoutParams with the layout listener above, so the listener's later
                // width and height apply to this view.
                imageView.setLayoutParams(layoutParams);
                contentImageArea.addView(imageView, layoutParams);
                adPrepareInfo.setMainImageView(imageView);
                clickViewList.add(imageView);
                contentImageArea.setVisibility(View.VISIBLE);
            } else {
                // With no media and no images the area is hidden and takes no space.
                contentImageArea.removeAllViews();
                contentImageArea.setVisibility(View.GONE);
            }
        }

        // 广告标识（ADLogo）
        {
            // A ready-made logo view wins. Otherwise the container is hidden and the choice image
            // shows the URL, then the bitmap, then nothing. Only the URL case registers the image
            // as the ad logo view.
            View logoView = adMaterial.getAdLogoView();
            if (logoView != null) {
                adLogoLayout.setVisibility(View.VISIBLE);
                adLogoLayout.removeAllViews();
                adLogoLayout.addView(logoView);
            } else {
                adLogoLayout.setVisibility(View.GONE);
                String adChoiceIconUrl = adMaterial.getAdChoiceIconUrl();
                Bitmap adLogo = adMaterial.getAdLogo();
                if (!TextUtils.isEmpty(adChoiceIconUrl)) {
                    nativeAdChoiceImg.setImage(adChoiceIconUrl);
                    adPrepareInfo.setAdLogoView(nativeAdChoiceImg);
                    nativeAdChoiceImg.setVisibility(View.VISIBLE);
                } else if (adLogo != null) {
                    nativeAdChoiceImg.setImageBitmap(adLogo);
                    nativeAdChoiceImg.setVisibility(View.VISIBLE);
                } else {
                    nativeAdChoiceImg.setImageBitmap(null);
                    nativeAdChoiceImg.setVisibility(View.GONE);
                }
            }
        }

        // 设置来源
        String adFrom = adMaterial.getAdFrom();
        if (!TextUtils.isEmpty(adFrom)) {
            tvFrom.setText(adFrom);
            tvFrom.setVisibility(View.VISIBLE);
        } else {
            tvFrom.setVisibility(View.GONE);
        }

        // Registered even when hidden because the source text was empty.
        adPrepareInfo.setAdFromView(tvFrom);

        /**
         * 摇一摇和滑一滑的处理
         */
        showShakeView(context, adMaterial, shakeViewContainer);
        showSlideView(context, adMaterial, slideViewContainer);

        // AdChoice 视图放在右下角
        FrameLayout.LayoutParams choview_layoutparam = new FrameLayout.LayoutParams(dpToPx(context, 40), dpToPx(context, 10));
        choview_layoutparam.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        adPrepareInfo.setChoiceViewLayoutParams(choview_layoutparam);

        // 关闭按钮倒计时
        adPrepareInfo.setCloseView(tvCloseHint);
        // Resets the shared value at three seconds and sets the first label to match, so it is
        // correct before the first tick. This view counts down with its own remaining time.
        countdownMillis = 3000;
        tvCloseHint.setText("3秒后关闭");
        adPrepareInfo.setCloseView(tvCloseHint);
        runCountdown(tvCloseHint, 3000);

        // Set after every branch that adds a click target has run. The app-info views below go to
        // their own lists, not this one.
        adPrepareInfo.setClickViewList(clickViewList);

        // 应用信息View
        final View appInfoLayout = createView.findViewById(R.id.six_info);
        // The app-info block shows only when the material has app info; its five TextView ids must
        // all exist in the layout.
        final CMCAdAppInfo appInfo = adMaterial.getAdAppInfo();
        if (appInfo != null) {
            appInfoLayout.setVisibility(View.VISIBLE);
            final TextView tvFunction = appInfoLayout.findViewById(R.id.function_test);
            final TextView tvDeveloper = appInfoLayout.findViewById(R.id.developer_test);
            final TextView tvVersion = appInfoLayout.findViewById(R.id.version_test);
            final TextView tvAppPrivacy = appInfoLayout.findViewById(R.id.privacy_test);
            final TextView tvAppPermission = appInfoLayout.findViewById(R.id.permission_test);

            final List<View> appInfoViewList = new ArrayList<>();
            final List<View> permissionViewList = new ArrayList<>();
            final List<View> privacyViewList = new ArrayList<>();

            String developer = appInfo.getPublisher();
            String version = appInfo.getAppVersion();
            // Null or empty values become an empty string, which replaces any text from an earlier
            // binding.
            tvDeveloper.setText(TextUtils.isEmpty(developer) ? "" : developer);
            tvVersion.setText(TextUtils.isEmpty(version) ? "" : version);

            // Developer and version are registered even when empty. The function, privacy and
            // permission views are registered only when their URL is present.
            appInfoViewList.add(tvDeveloper);
            appInfoViewList.add(tvVersion);

            String functionUrl = appInfo.getFunctionUrl();
            if (!TextUtils.isEmpty(functionUrl)) {
                tvFunction.setVisibility(View.VISIBLE);
                appInfoViewList.add(tvFunction); // 添加到应用信息列表
                setOpenUrlOnClick(tvFunction, functionUrl);
            } else {
                // Removes a URL handler that an earlier binding of the same view may have set.
                tvFunction.setOnClickListener(null);
                tvFunction.setVisibility(View.GONE);
            }
            String appPrivacyUrl = appInfo.getAppPrivacyUrl();
            if (!TextUtils.isEmpty(appPrivacyUrl)) {
                tvAppPrivacy.setVisibility(View.VISIBLE);
                privacyViewList.add(tvAppPrivacy);
                setOpenUrlOnClick(tvAppPrivacy, appPrivacyUrl);
            } else {
                tvAppPrivacy.setVisibility(View.GONE);
                tvAppPrivacy.setOnClickListener(null);
            }

            String appPermissionUrl = appInfo.getAppPermissonUrl();
            if (!TextUtils.isEmpty(appPermissionUrl)) {
                tvAppPermission.setVisibility(View.VISIBLE);
                permissionViewList.add(tvAppPermission);
                setOpenUrlOnClick(tvAppPermission, appPermissionUrl);
            } else {
                tvAppPermission.setVisibility(View.GONE);
                tvAppPermission.setOnClickListener(null);
            }


            // Three separate lists keep app-info, permission and privacy clicks apart. An empty
            // list is passed when a link is missing.
            adPrepareInfo.setAppInfoClickViewList(appInfoViewList);
            adPrepareInfo.setPermissionClickViewList(permissionViewList);
            adPrepareInfo.setPrivacyClickViewList(privacyViewList);
        } else {
            appInfoLayout.setVisibility(View.GONE);
        }

        return adPrepareInfo;
    }


}
