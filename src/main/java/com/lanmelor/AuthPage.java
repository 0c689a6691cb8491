/*
 * Builds and manages a phone sign-in authorization page on top of a UMVerifyHelper. It holds the
 * host activity weakly and uses the application context for the views it creates. create picks one
 * of two subclasses from the SDK type, and updateScreenSize stores the page size in dp in
 * pageWidth and pageHeight. show enters the page through onStart, and release undoes what a page
 * set on the shared helper, so it belongs at the end of a page's use.
 */
package com.lanmelor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hz.lib.xutil.display.DensityUtils;
import com.hz.lib.xutil.display.ScreenUtils;
import com.hz.wzsdk.common.hzfinal.ContentConfig;
import com.umeng.umverify.UMVerifyHelper;

import java.lang.ref.WeakReference;

public abstract class AuthPage implements Lifecycle3 {
    public WeakReference<Activity> activityRef;
    public Context context;
    public UMVerifyHelper authHelper;
    public int pageWidth;
    public int pageHeight;

    public static AuthPage create(Activity activity, UMVerifyHelper authHelper) {
        // An SDK type of 2 selects AlternateAuthPage; every other value, including 0, falls back
        // to DefaultAuthPage.
        if (ContentConfig.getWz_sdk_type() != 2) {
            return new DefaultAuthPage(activity, authHelper);
        } else {
            return new AlternateAuthPage(activity, authHelper);
        }
    }

    public AuthPage(Activity activity, UMVerifyHelper authHelper) {
        // The weak reference keeps this page from holding the activity alive, so callers of
        // activityRef.get() need the activity to still exist.
        activityRef = new WeakReference<>(activity);
        context = activity.getApplicationContext();
        this.authHelper = authHelper;
    }

    // Computes the page size in dp; a fixed requested orientation overrides the display rotation.
    public void updateScreenSize(int orientation) {
        int screenWidth = DensityUtils.px2dip(ScreenUtils.getScreenWidth());
        int screenHeight = DensityUtils.px2dip(ScreenUtils.getScreenHeight());
        // Values 0 to 3 are the standard display rotations of 0, 90, 180 and 270 degrees.
        int rotation = activityRef.get().getWindowManager().getDefaultDisplay().getRotation();

        // A value of 3 is replaced by whatever orientation the activity itself requested, which is
        // then checked below.
        if (orientation == 3) {
            orientation = activityRef.get().getRequestedOrientation();
        }

        // Example on a 360x640 dp screen: orientation 0 forces rotation 1, so pageWidth becomes
        // 640 and pageHeight 360. Values outside both groups keep the real display rotation.
        if (orientation == 0 || orientation == 6 || orientation == 11) {
            rotation = 1;
        } else if (orientation == 1 || orientation == 7 || orientation == 12) {
            rotation = 2;
        }

        // A rotation outside 0 to 3 leaves pageWidth and pageHeight at their previous values.
        switch (rotation) {
            case 0:
            case 2:
                pageWidth = screenWidth;
                pageHeight = screenHeight;
                break;
            case 1:
            case 3:
                pageWidth = screenHeight;
                pageHeight = screenWidth;
                break;
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void release() {
        // The helper's listeners and registered view and XML configs are cleared before this
        // page's own listener, so the helper no longer calls back into a page being discarded.
        authHelper.setAuthListener(null);
        authHelper.setUIClickListener(null);
        authHelper.removeAuthRegisterViewConfig();
        authHelper.removeAuthRegisterXmlConfig();
        setListener(null);
    }

    /**
     * topMargin is in dp and is converted with dip2px, so a value of 300 places the link 300 dp
     * below the top of a RelativeLayout parent. The row is 50 dp tall, and the caller must add the
     * returned view.
     */
    public View createSwitchView(int topMargin) {
        TextView linkText = new TextView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                DensityUtils.dip2px(50.0F)
        );
        params.setMargins(0, DensityUtils.dip2px(topMargin), 0, 0);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        linkText.setText(com.hz.wzsdk.core.R.string.hzwz_text_switch_other_ways);
        linkText.setTextColor(Color.BLACK);
        linkText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        linkText.setLayoutParams(params);
        return linkText;
    }

    /**
     * Sets the page up; the token request is LoginPhoneHelper.handleLoginType(3)'s, after this.
     */
    public void show() {
        onStart();
    }

    /**
     * This is set to null by release, so it must be checked before calling onAction.
     */
    public ActionListener listener;

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public interface ActionListener {
        void onAction();
    }
}
