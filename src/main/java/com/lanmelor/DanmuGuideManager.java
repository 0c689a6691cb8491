/*
 * Shows one-time danmu guide popups in the reader and records in default shared preferences which
 * guides were seen. Each show method inflates a guide layout, picks day or night drawables from
 * the reader's night mode, renders the laid-out view into a bitmap and hands that bitmap to a
 * TipPopup. The popup is kept in a field so the matching dismiss method can close it. The post
 * methods and showGuideDelayed hand work to ShowGuideTask, OpenGuideTask and CloseGuideTask
 * objects holding this manager, and the is…Shown and mark…Shown pairs read and write the open and
 * close seen flags. One shared instance is reached through getInstance.
 */
package com.lanmelor;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.novelaarmerge.R;

import org.geometerplus.android.fbreader.FBReader;

public class DanmuGuideManager {
    /**
     * Last setting guide popup shown, kept so dismissSettingGuide can close it; it is not cleared
     * after dismissal.
     */
    public TipPopup settingGuideTip;

    /**
     * Shows the setting guide under anchor at most once. It returns early when ReaderUtility
     * disallows danmu guides, when no reader is available, or when the key_danmu_setting_guide
     * flag is already true; anchor is only passed on to the popup.
     */
    public void showSettingGuide(View anchor) {
        if (!ReaderUtility.isDanmuGuideAllowed()) {
            return;
        }

        FBReader fbReader = ReaderUtility.getReader();
        if (fbReader == null) {
            return;
        }

        boolean nightMode = fbReader.isNightMode();
        Context ct = fbReader.getApplicationContext();
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ct);
        // A missing flag reads as false, so the guide shows until it has been marked.
        boolean settingGuided = sp.getBoolean("key_danmu_setting_guide", false);
        if (settingGuided) {
            return;
        }

        {
            LayoutInflater inflater = LayoutInflater.from(ct);
            // Inflated with no parent, so the view is measured and drawn on its own rather than
            // inside a view tree.
            View popupView = inflater.inflate(R.layout.bdreader_danmu_setting_guide, null);
            ImageView iconView = (ImageView) popupView.findViewById(R.id.reader_danmu_guide_icon);
            ImageView bgView = (ImageView) popupView.findViewById(R.id.reader_danmu_guide_background);
            ImageView arrowView = (ImageView) popupView.findViewById(R.id.reader_danmu_guide_arrow);
            // Each image view is null-checked, so a layout lacking one still renders; the setting
            // guide uses the upward arrow.
            if (bgView != null) {
                Drawable bgDrawable = ct.getResources().getDrawable(nightMode ? R.drawable.bdreader_danmu_guide_background_night : R.drawable.bdreader_danmu_guide_background_day);
                bgView.setBackground(bgDrawable);
            }
            
            if (iconView != null) {
                Drawable iconDrawable = ct.getResources().getDrawable(nightMode ? R.drawable.bdreader_danmu_setting_guide_night : R.drawable.bdreader_danmu_setting_guide_day);
                iconView.setBackground(iconDrawable);
            }
            
            if (arrowView != null) {
                Drawable arrowDrawable = ct.getResources().getDrawable(nightMode ? R.drawable.bdreader_danmu_guide_arrow_up_night : R.drawable.bdreader_danmu_guide_arrow_up_day);
                arrowView.setBackground(arrowDrawable);
            }

            // Render the guide layout into a bitmap that the popup shows
            popupView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int width = popupView.getMeasuredWidth();
            int height = popupView.getMeasuredHeight();
            // UNSPECIFIED specs yield the content's natural size, and layout must apply that size
            // before the drawing cache is read, since an unlaid-out view has zero width and
            // height.
            popupView.layout(0, 0, width, height);
            popupView.setDrawingCacheEnabled(true);
            // The drawing cache is requested without auto-scaling (false) and passed through
            // Bitmap.createBitmap to give the bitmap the popup shows.
            Bitmap bitmap = Bitmap.createBitmap(popupView.getDrawingCache(false));

            BitmapDrawable popupDrawable = new BitmapDrawable(ct.getResources(), bitmap);
            // A fresh holder supplies a new popup on every call; duration 6000 and position 2 are
            // passed as given, and a tap outside cancels it.
            AdConfigHolder holder = TipPopup.createHolder();
            TipPopup guidePopup = holder.config;
            TipPopup.setAnchor(guidePopup, anchor);
            TipPopup.setDuration(guidePopup, 6000);
            TipPopup.setContentDrawable(guidePopup, popupDrawable);
            TipPopup.setOutsideCancelable(guidePopup, true);
            TipPopup.setFocusable(guidePopup, true);
            TipPopup.setPosition(guidePopup, 2);
            // Stored before show so dismissSettingGuide can reach it while it is on screen.
            settingGuideTip = guidePopup;
            guidePopup.show();
            // The seen flag is written only after show() returns, and commit writes synchronously,
            // so the next call stops at the flag check.
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ct).edit();
            editor.putBoolean("key_danmu_setting_guide", true);
            editor.commit();
        }
    }

    /**
     * Last open-state and close-state guide popups; dismissGuides closes whichever is still
     * showing.
     */
    public TipPopup openGuideTip;
    public TipPopup closeGuideTip;

    /**
     * Shows the open or close guide depending on ReaderUtility.isDanmuUserOpen(). fbReader must be
     * non-null because it is dereferenced at once, and unlike showSettingGuide no allow check or
     * seen flag is consulted, so callers decide whether it appears.
     */
    public void showDanmuGuide(FBReader fbReader) {
        boolean danmu_isopen = ReaderUtility.isDanmuUserOpen();
        boolean nightMode = fbReader.isNightMode();

        Context ct = fbReader.getApplicationContext();
        {
            LayoutInflater inflater = LayoutInflater.from(ct);
            // The layout follows the open state; both layouts are searched with the same icon,
            // background and arrow ids.
            View popupView = inflater.inflate(danmu_isopen ? R.layout.bdreader_danmu_open_guide : R.layout.bdreader_danmu_close_guide, null);
            ImageView iconView = (ImageView) popupView.findViewById(R.id.reader_danmu_guide_icon);
            ImageView bgView = (ImageView) popupView.findViewById(R.id.reader_danmu_guide_background);
            ImageView arrowView = (ImageView) popupView.findViewById(R.id.reader_danmu_guide_arrow);
            if (bgView != null) {
                Drawable bgDrawable = ct.getResources().getDrawable(nightMode ? R.drawable.bdreader_danmu_guide_background_night : R.drawable.bdreader_danmu_guide_background_day);
                bgView.setBackground(bgDrawable);
            }
            if (arrowView != null) {
                // This guide uses the downward arrow, where the setting guide uses the upward one.
                Drawable arrowDrawable = ct.getResources().getDrawable(nightMode ? R.drawable.bdreader_danmu_guide_arrow_down_night : R.drawable.bdreader_danmu_guide_arrow_down_day);
                arrowView.setBackground(arrowDrawable);
            }
            if (iconView != null) {
                Drawable iconDrawable;
                // id holds the closed-state icon for the current mode and is used only when danmu
                // is not open; the open case picks the opened icon itself.
                int id = nightMode ? R.drawable.bdreader_danmu_closed_guide_icon_night : R.drawable.bdreader_danmu_closed_guide_icon_day;
                if (danmu_isopen) {
                    iconDrawable = ct.getResources().getDrawable(nightMode ? R.drawable.bdreader_danmu_opened_guide_icon_night : R.drawable.bdreader_danmu_opened_guide_icon_day);
                } else {
                    iconDrawable = ct.getResources().getDrawable(id);
                }
                iconView.setBackground(iconDrawable);
            }

            // Same measure, layout and drawing-cache sequence as showSettingGuide, needed for the
            // same reason.
            popupView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int width = popupView.getMeasuredWidth();
            int height = popupView.getMeasuredHeight();
            popupView.layout(0, 0, width, height);
            popupView.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(popupView.getDrawingCache(false));

            BitmapDrawable popupDrawable = new BitmapDrawable(ct.getResources(), bitmap);
            // Both branches anchor to the RelativeLayout from fbReader.ZpYRMǒZpYRMஉǒ() with
            // duration 6000, offset -5.0f and position 1; they differ only in which field keeps
            // the popup.
            if (danmu_isopen) {
                AdConfigHolder holder = TipPopup.createHolder();
                TipPopup guidePopup = holder.config;
                RelativeLayout anchorContainer = fbReader.ZpYRMǒZpYRMஉǒ();
                TipPopup.setAnchor(guidePopup, anchorContainer);
                TipPopup.setDuration(guidePopup, 6000);
                TipPopup.setContentDrawable(guidePopup, popupDrawable);
                TipPopup.setOutsideCancelable(guidePopup, true);
                TipPopup.setFocusable(guidePopup, true);
                TipPopup.setOffsetY(guidePopup, -5.0f);
                TipPopup.setPosition(guidePopup, 1);
                openGuideTip = guidePopup;
                guidePopup.show();
            } else {
                AdConfigHolder holder = TipPopup.createHolder();
                TipPopup guidePopup = holder.config;
                RelativeLayout anchorContainer = fbReader.ZpYRMǒZpYRMஉǒ();
                TipPopup.setAnchor(guidePopup, anchorContainer);
                TipPopup.setDuration(guidePopup, 6000);
                TipPopup.setContentDrawable(guidePopup, popupDrawable);
                TipPopup.setOutsideCancelable(guidePopup, true);
                TipPopup.setFocusable(guidePopup, true);
                TipPopup.setPosition(guidePopup, 1);
                TipPopup.setOffsetY(guidePopup, -5.0f);
                closeGuideTip = guidePopup;
                guidePopup.show();
            }
        }
    }

    public static DanmuGuideManager instance;

    /**
     * Lazily creates the shared manager; the second null check inside the class lock keeps two
     * racing threads from each creating one.
     */
    public static DanmuGuideManager getInstance() {
        if (instance == null) {
            synchronized (DanmuGuideManager.class) {
                if (instance == null) {
                    instance = new DanmuGuideManager();
                }
            }
        }
        return instance;
    }

    /**
     * Dismisses only when a setting guide was shown and it is not already dismissed.
     */
    public void dismissSettingGuide() {
        if (settingGuideTip != null && !settingGuideTip.isDismissed()) {
            settingGuideTip.dismiss();
        }
    }

    /**
     * Posts a ShowGuideTask bound to this manager to UiScheduler with a 500L delay.
     */
    public void showGuideDelayed() {
        UiScheduler.postDelayed(new ShowGuideTask(this), 500L);
    }

    /**
     * Reads the close-guide flag, false until markCloseGuideShown has written it.
     */
    public boolean isCloseGuideShown(Context ct) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ct);
        return sp.getBoolean("key_danmu_close_guide", false);
    }

    /**
     * Posts a CloseGuideTask carrying this manager and closeBarrage; nothing is shown here
     * directly.
     */
    public void postCloseGuide(boolean closeBarrage) {
        UiScheduler.post(new CloseGuideTask(this, closeBarrage));
    }

    /**
     * Each popup is checked for null and dismissal on its own, so either, both or neither may be
     * closed.
     */
    public void dismissGuides() {
        if (openGuideTip != null && !openGuideTip.isDismissed()) {
            openGuideTip.dismiss();
        }
        if (closeGuideTip != null && !closeGuideTip.isDismissed()) {
            closeGuideTip.dismiss();
        }
    }

    /**
     * Sets the flag read by isOpenGuideShown; commit writes it before returning.
     */
    public void markOpenGuideShown(Context ctx) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
        editor.putBoolean("key_danmu_open_guide", true);
        editor.commit();
    }

    public boolean isOpenGuideShown(Context ctx) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ctx);
        return sp.getBoolean("key_danmu_open_guide", false);
    }

    /**
     * Sets the flag read by isCloseGuideShown; commit writes it before returning.
     */
    public void markCloseGuideShown(Context ctx) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
        editor.putBoolean("key_danmu_close_guide", true);
        editor.commit();
    }

    /**
     * Posts an OpenGuideTask carrying this manager and openBarrage.
     */
    public void postOpenGuide(boolean openBarrage) {
        UiScheduler.post(new OpenGuideTask(this, openBarrage));
    }
}
