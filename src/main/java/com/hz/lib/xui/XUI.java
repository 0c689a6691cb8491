package com.hz.lib.xui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.lanmelor.DebugLog2;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.calligraphy3.TypefaceUtils;
import io.github.inflationx.viewpump.ViewPump;

/**
 * The type XUI.
 */
public class XUI {

    /**
     * Set by XUIInitProvider at startup or by setApplication; getContext throws until it is set.
     */
    public static Application application;
    /**
     * The cache is written without synchronization, so racing first callers just compute the same
     * value twice.
     */
    public static boolean deviceTypeCached;
    public static int deviceType;
    public static String fontPath;

    /**
     * Sets the default font.
     *
     * @param path the path
     */
    public static void init(String path) {
        // A null or empty path keeps the earlier font and ViewPump setup unchanged.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        fontPath = path;
        // ViewPump.init installs a process-wide interceptor, so the default font applies to views
        // inflated through a ViewPump-wrapped context.
        ViewPump.init(ViewPump.builder()
            .addInterceptor(new CalligraphyInterceptor(
                new CalligraphyConfig.Builder().setDefaultFontPath(path).setFontAttrId(R.attr.fontPath)
                    .build()))
            .build());
    }

    /**
     * Load default font typeface.
     *
     * @return the typeface
     */
    @Nullable
    public static Typeface loadDefaultTypeface() {
        if (!TextUtils.isEmpty(fontPath)) {
            // Font paths are read from the app's assets.
            return TypefaceUtils.load(getContext().getAssets(), fontPath);
        } else {
            return null;
        }
    }

    /**
     * 获取设备类型
     *
     * @return int device type
     */
    public static int getDeviceType() {
        // Computed once from the configuration on first use; later configuration changes are not
        // picked up.
        if (!deviceTypeCached) {
            deviceType = computeDeviceType(getContext());
            deviceTypeCached = true;
        }
        return deviceType;
    }

    /**
     * Gets context.
     *
     * @return the context
     */
    public static Context getContext() {
        checkInit();
        return application;
    }

    /**
     * Load typeface typeface.
     *
     * @param path the path
     * @return the typeface
     */
    @Nullable
    public static Typeface loadTypeface(String path) {
        // A null or empty path falls back to the default font, and gives null when no default is
        // set.
        if (TextUtils.isEmpty(path)) {
            path = fontPath;
        }
        if (!TextUtils.isEmpty(path)) {
            return TypefaceUtils.load(getContext().getAssets(), path);
        } else {
            return null;
        }
    }

    /**
     * Check init.
     */
    public static void checkInit() {
        // Only a non-null application passes this check; init(path) does not set it.
        if (application == null) {
            throw new ExceptionInInitializerError("请先在全局Application中调用 XUI.init() 初始化！");
        }
    }

    /**
     * Set theme.
     *
     * @param activity the activity
     */
    public static void setTheme(Activity activity) {
        // The default branch covers TABLET_BIG and any unexpected value.
        switch (getDeviceType()) {
            case DeviceTypes.DeviceType.PHONE:
                // phone theme
                activity.setTheme(R.style.XUITheme_Phone);
                break;
            case DeviceTypes.DeviceType.TABLET_SMALL:
                // small tablet theme
                activity.setTheme(R.style.XUITheme_Tablet_Small);
                break;
            default:
                // big tablet theme
                activity.setTheme(R.style.XUITheme_Tablet_Big);
        }
    }

    /**
     * 根据屏幕尺寸计算设备类型
     *
     * @param context the context
     * @return the int
     * @see DeviceTypes.DeviceType
     */
    public static int computeDeviceType(Context context) {
        // The mask keeps only the size bits. UNDEFINED, SMALL and NORMAL give PHONE, LARGE gives
        // TABLET_SMALL, and XLARGE gives TABLET_BIG.
        int screenLayout = context.getResources().getConfiguration().screenLayout &
            Configuration.SCREENLAYOUT_SIZE_MASK;
        if (screenLayout <= Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            return DeviceTypes.DeviceType.PHONE;
        } else if (screenLayout < Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            return DeviceTypes.DeviceType.TABLET_SMALL;
        } else {
            return DeviceTypes.DeviceType.TABLET_BIG;
        }
    }

    /**
     * Is tablet boolean.
     *
     * @return the boolean
     */
    public static boolean isTablet() {
        return (getDeviceType() == DeviceTypes.DeviceType.TABLET_SMALL)
            || (getDeviceType() == DeviceTypes.DeviceType.TABLET_BIG);
    }

    /**
     * Set log tag.
     *
     * @param tag the tag
     */
    public static void setLogTag(String tag) {
        DebugLog2.setTag(tag);
    }

    /**
     * Sets application.
     *
     * @param application the application
     */
    public static void setApplication(Application application) {
        XUI.application = application;
    }

    /**
     * Sets debug.
     *
     * @param debug the debug
     */
    public static void setDebug(boolean debug) {
        DebugLog2.toggle(debug);
    }

    /**
     * Gets font path.
     *
     * @return the font path
     */
    public static String getFontPath() {
        return fontPath;
    }
}
