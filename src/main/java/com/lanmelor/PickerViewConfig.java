/*
 * Holds the settings for a wheel picker as public mutable fields, with defaults for colors, text
 * sizes, gravity, divider style and cyclic scrolling. The constructor's type argument only chooses
 * between two layout resources. Callers create an instance, then assign fields directly. Nothing
 * here validates them, so values such as an endYear below startYear are stored as given.
 */
package com.lanmelor;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;

import com.hz.lib.xui.widget.picker.wheelview.WheelView;

import java.util.Calendar;

public class PickerViewConfig {
    public int layoutId;
    public ContentView contentView;
    /**
     * Defaults to center, while textGravity below has no initializer and so starts at zero.
     */
    public int defaultGravity = Gravity.CENTER;
    public Context context;
    public ViewGroup parentView;
    public ThreeIntCallback layoutHelper;
    public Calendar currentDate;
    public Calendar startDate;
    public Calendar endDate;
    public int startYear;
    public int endYear;
    public int itemsVisibleCount;

    public static final int DEFAULT_BACKGROUND_COLOR = 0xFFF5F5F5;

    public static final int DARK_TEXT_COLOR = 0xFF057DFF;
    public static final int WHITE_COLOR = 0XFFFFFFFF;
    public static final int BLACK_COLOR = 0XFF000000;

    // Picker kinds; the constructor uses the options layout for DEFAULT_FLAG and the time layout otherwise
    public static final int DEFAULT_FLAG = 1;
    public static final int DEFAULT_TYPE_TWO = 2;
    public boolean isTitleShown = false;
    public String titleText;
    public boolean isYearShown = false;
    public boolean isMonthShown = false;
    public boolean isDayShown = false;
    /**
     * Six positional visibility flags, the first three on and the last three off by default. The
     * initializer gives each instance its own array, so changing one config's flags leaves
     * another's untouched.
     */
    public boolean[] typeVisible = {true, true, true, false, false, false};
    public boolean isLabelShown = false;
    public boolean isLunar = false;
    public int textGravity;
    public int textColorIn = DARK_TEXT_COLOR;
    public int textColorOut = DARK_TEXT_COLOR;
    public int textColorCenter = 0xFFA8A8A8;
    public int dividerColor = 0xFFD5D5D5;
    public int backgroundColor = DEFAULT_BACKGROUND_COLOR;
    public int textSize = 18;
    public String yearLabel;
    public String monthLabel;
    public String dayLabel;
    public String hourLabel;
    public String minuteLabel;
    public String secondLabel;
    public int labelGravity = Gravity.CENTER;
    public int labelSize = 18;
    public String confirmText;
    public String cancelText;
    public int lineOffset;
    public int textOffset;
    public int selectedIndex;
    public int cancelColor = BLACK_COLOR;
    public int submitColor = WHITE_COLOR;

    public int selectedItemTextColor = 0xFF2A2A2A;

    public int dividerWidth;
    public int dividerHeight;
    public int dividerCap;

    /**
     * Starts at -1, while every other uninitialized int here starts at 0.
     */
    public int containerBackgroundResId = -1;

    public int titleColor;

    public int useWeight;

    public int hourColor;

    public float lineSpacingMultiplier = 1.6f;

    public boolean cyclic = true;//是否是循环

    public boolean linkage;

    public String label01;
    public String label02;
    public String label03;

    public boolean isSecondShown = false;

    public DateClickListener dateClickListener;

    public DateCallback dateCallback;

    public SelectionCallback dataFace;
    public int selectDatePart;

    /**
     * Dividers use the FILL style unless a caller replaces it.
     */
    public WheelView.DividerType dividerType2 = WheelView.DividerType.FILL;

    /**
     * Defaults to the platform monospace typeface rather than the system default.
     */
    public Typeface typeface = Typeface.MONOSPACE;

    // Fields PickerBuilder sets
    public TouchInterceptor2 selectListener;
    public CancelListener cancelListener;
    public int accentColor;
    public boolean cancelable;
    public boolean isDialog;
    public String tag;
    public String subtitleSuffix;
    public boolean yearCyclic;
    public boolean monthCyclic;
    public boolean dayCyclic;
    public int pageBgColor;
    public int shadowColor;
    public int width;
    public int height;
    public boolean centerLabel;
    public int textContentSize;
    public int firstItemOffset;
    public int secondItemOffset;
    public int thirdItemOffset;

    /**
     * For example, new PickerViewConfig(DEFAULT_FLAG) gets the options layout, whereas 2
     * (DEFAULT_TYPE_TWO), 0 or any other value gets the time layout. No other field depends on the
     * type.
     */
    public PickerViewConfig(int type) {
        if (type == DEFAULT_FLAG) {
            layoutId = com.hz.lib.xui.R.layout.xui_layout_picker_view_options;
        } else {
            layoutId = com.hz.lib.xui.R.layout.xui_layout_picker_view_time;
        }
    }
}
