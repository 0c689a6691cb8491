package com.baidu.searchbox.reader.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanmelor.BrightSeekBarListener;
import com.lanmelor.FollowSystemClickListener;

import org.geometerplus.android.fbreader.FBReader;

/**
 * The settings menu's brightness row: a seek bar that sets the reader window's brightness and a
 * "follow system" control that hands brightness back to the system.
 */
public class BrightMenuView extends LinearLayout {
    /** The stat source the follow-system click is reported under. */
    public static String RHEflŭRHEflৠŭ = "novel";

    public static final int MAX_LEVEL = 100;

    public SeekBar seekBar;
    public TextView followSystemButton;
    public FBReader fbReader;
    public BMenuView.SeekBarListener seekBarListener;
    public boolean followSystem = true;

    public BrightMenuView(Context context) {
        this(context, null);
    }

    public BrightMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        seekBar = new SeekBar(context);
        seekBar.setMax(MAX_LEVEL);
        seekBar.setOnSeekBarChangeListener(new BrightSeekBarListener(this));
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        followSystemButton = new TextView(context);
        followSystemButton.setText("System");
        followSystemButton.setOnClickListener(new FollowSystemClickListener(this));
        addView(followSystemButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setFBReader(FBReader reader) {
        this.fbReader = reader;
    }

    public void setMenuSeekBarChangeListener(BMenuView.SeekBarListener listener) {
        this.seekBarListener = listener;
    }

    /** Sets whether brightness follows the system; following it drops the window's own level. */
    public static void setFollowSystem(BrightMenuView view, boolean follow) {
        view.followSystem = follow;
        if (follow) {
            view.applyBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
        }
        view.refreshBrightness();
    }

    /** Sets up the seek bar from the window's current brightness. */
    public void initBrightness() {
        refreshBrightness();
    }

    /** Shows the window's current brightness and the follow-system state. */
    public void refreshBrightness() {
        float level = currentBrightness();
        followSystem = level < 0;
        if (!followSystem) {
            seekBar.setProgress(Math.round(level * MAX_LEVEL));
        }
        followSystemButton.setSelected(followSystem);
    }

    /** The settings menu hid: refresh the row. */
    public void onMenuHidden() {
        refreshBrightness();
    }

    /** The menu's theme was applied: redraw the row. */
    public void JNTrKYĞJNTrKYࣩĞ() {
        invalidate();
    }

    /** Applies the menu's day or night colours. */
    public void PMOieYĊPMOieY̗Ċ(BMenuView menu, boolean apply) {
        if (!apply) {
            return;
        }
        boolean day = menu.getAlphaMode() == BMenuView.AlphaMode.Day;
        followSystemButton.setTextColor(day ? Color.DKGRAY : Color.LTGRAY);
    }

    public void handleProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (fromUser) {
            followSystem = false;
            followSystemButton.setSelected(false);
            // A level of 0 would turn the screen off on some devices: keep a minimum.
            applyBrightness(Math.max(progress, 1) / (float) MAX_LEVEL);
        }
        if (seekBarListener != null) {
            seekBarListener.onProgressChanged(bar, progress, fromUser);
        }
    }

    public void handleStartTrackingTouch(SeekBar bar) {
        if (seekBarListener != null) {
            seekBarListener.onStartTrackingTouch(bar);
        }
    }

    public void handleStopTrackingTouch(SeekBar bar) {
        if (seekBarListener != null) {
            seekBarListener.onStopTrackingTouch(bar);
        }
    }

    public Activity hostActivity() {
        if (fbReader != null) {
            return fbReader;
        }
        return getContext() instanceof Activity ? (Activity) getContext() : null;
    }

    public float currentBrightness() {
        Activity activity = hostActivity();
        if (activity == null || activity.getWindow() == null) {
            return WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        }
        return activity.getWindow().getAttributes().screenBrightness;
    }

    public void applyBrightness(float level) {
        Activity activity = hostActivity();
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = level;
        activity.getWindow().setAttributes(params);
    }
}
