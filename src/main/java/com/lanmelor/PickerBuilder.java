/*
 * Fluent builder that collects settings for a wheel picker into one PickerViewConfig and hands
 * that config to a new Picker in build. The constructor fills the context, selection listener and
 * theme-based colors. Every setter writes one or a few config fields and returns the builder for
 * chaining, so a later call overwrites an earlier value for the same field.
 */
package com.lanmelor;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;

import com.hz.lib.xui.R;
import com.hz.lib.xui.widget.picker.wheelview.WheelView;
import com.hz.lib.xutil.resources.ResUtils;
import com.hz.lib.xutil.resources.ThemeUtils;

public class PickerBuilder {

    //属性
    public PickerViewConfig config;

    /**
     * 必须配置
     */
    public PickerBuilder(Context context, TouchInterceptor2 selectListener) {
        //默认值
        config = new PickerViewConfig(1);
        // Context and select listener are the only settings the constructor requires; every other
        // field stays as the PickerViewConfig constructor set it unless a setter changes it.
        config.context = context;
        config.selectListener = selectListener;

        // Both the accent color and the unselected text color start from the colorAccent theme
        // attribute, with the main theme color resource passed as the fallback argument.
        config.accentColor = ThemeUtils.resolveColor(context, R.attr.colorAccent, ResUtils.getColor(R.color.xui_config_color_main_theme));
        config.textColorOut = ThemeUtils.resolveColor(context, R.attr.colorAccent, ResUtils.getColor(R.color.xui_config_color_main_theme));
    }

    /**
     * 显示时的外部布局
     */
    public PickerBuilder setLayoutRes(int res, ContentView customListener) {
        // The layout resource and the ContentView callback are set together, so a custom layout
        // always comes with its listener.
        config.layoutId = res;
        config.contentView = customListener;
        return this;
    }

    /**
     * 横线高度
     */
    public PickerBuilder setDividerHeight(int dividerHeight) {
        config.dividerHeight = dividerHeight;
        return this;
    }

    /**
     * 分割线的颜色
     */
    public PickerBuilder setDividerColor(int dividerColor) {
        config.dividerColor = dividerColor;
        return this;
    }

    public PickerBuilder setDividerType(WheelView.DividerType dividerType) {
        config.dividerType2 = dividerType;
        return this;
    }

    /**
     * 中间线间隔
     */
    public PickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        config.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public PickerBuilder setCancelColor(int cancelColor) {
        config.cancelColor = cancelColor;
        return this;
    }

    /**
     * 按钮颜色
     */
    public PickerBuilder setSubmitColor(int submitColor) {
        config.submitColor = submitColor;
        return this;
    }

    public PickerBuilder setOnCancelListener(CancelListener cancelListener) {
        config.cancelListener = cancelListener;
        return this;
    }

    /**
     * 布局view相关
     */
    public PickerBuilder setDecorView(ViewGroup decorView) {
        config.parentView = decorView;
        return this;
    }

    /**
     * 点击外部是否可取消
     */
    public PickerBuilder setOutSideCancelable(boolean isCancelable) {
        config.cancelable = isCancelable;
        return this;
    }


    /**
     * 是否以对话框显示
     */
    public PickerBuilder isDialog(boolean isdialog) {
        config.isDialog = isdialog;
        return this;
    }

    /**
     * 未选中项的文字颜色
     */
    public PickerBuilder setOutTextColor(int color) {
        // Overrides the colorAccent default that the constructor gave the unselected text.
        config.textColorOut = color;
        return this;
    }


    public PickerBuilder setTag(String tag) {
        config.tag = tag;
        return this;
    }


    /**
     * 是否循环滚动
     */
    public PickerBuilder setCyclic(boolean cyclic) {
        // Sets one flag for the whole wheel; the three-argument overload below sets year, month
        // and day separately, and the two write different fields.
        config.cyclic = cyclic;
        return this;
    }

    public PickerBuilder setSubmitText(String textContentConfirm) {
        config.confirmText = textContentConfirm;
        return this;
    }

    //----单元设置

    public PickerBuilder setLabel(String label_year, String label_month, String label_day) {
        config.yearLabel = label_year;
        config.monthLabel = label_month;
        config.dayLabel = label_day;
        return this;
    }


    /**
     * 设置是否循环滚动
     */
    public PickerBuilder setCyclic(boolean cyclic_year, boolean cyclic_month, boolean cyclic_day) {
        config.yearCyclic = cyclic_year;
        config.monthCyclic = cyclic_month;
        config.dayCyclic = cyclic_day;
        return this;
    }

    /**
     * 屏幕背景色
     */
    public PickerBuilder setPickerPageBg(int color) {
        config.pageBgColor = color;
        return this;
    }

    /**
     * 阴影颜色
     */
    public PickerBuilder setShadowColor(int color) {
        config.shadowColor = color;
        return this;
    }

    public PickerBuilder setHourLabel(String hourLabel) {
        // The hour label is set separately from the year, month and day labels above.
        config.hourLabel = hourLabel;
        return this;
    }

    public PickerBuilder setWidth(int width) {
        // setWidth, setSize and the three-argument setWidth all write config.width, so whichever
        // is called last decides the width.
        config.width = width;
        return this;
    }

    /**
     * 只显示中间覆盖的item字体颜色
     */
    public PickerBuilder setTextColorCenter(int center_color) {
        // Color for the item under the centre lines, while setOutTextColor covers the rest.
        config.textColorIn = center_color;
        return this;
    }

    public PickerBuilder isCenterLabel(boolean isCenterLabel) {
        config.centerLabel = isCenterLabel;
        return this;
    }

    /**
     * 容器背景色
     */
    public PickerBuilder setBgColor(int bgColor) {
        config.backgroundColor = bgColor;
        return this;
    }

    public PickerBuilder setAccentColor(int accentColor) {
        config.accentColor = accentColor;
        return this;
    }


    public PickerBuilder setTextSize(int textSize) {
        config.textSize = textSize;
        return this;
    }

    public PickerBuilder setTextContentSize(int textContentSize) {
        config.textContentSize = textContentSize;
        return this;
    }

    public PickerBuilder setSize(int width, int height) {
        config.width = width;
        config.height = height;
        return this;
    }

    /**
     * Besides width and height this also sets startYear; for example, setWidth(300, 200, 5) gives
     * width 300, height 200 and startYear 5.
     */
    public PickerBuilder setWidth(int width, int height, int year) {
        config.width = width;
        config.height = height;
        config.startYear = year;
        return this;
    }

    /**
     * 设置Item文本偏移
     */
    public PickerBuilder setWheelItemOffset(int first, int second, int third) {
        // The offsets apply to the first, second and third wheel columns in that order.
        config.firstItemOffset = first;
        config.secondItemOffset = second;
        config.thirdItemOffset = third;
        return this;
    }

    public PickerBuilder setTypeface(Typeface typeface) {
        config.typeface = typeface;
        return this;
    }


    /**
     * The element type T is chosen by the caller and is not checked against the config.
     */
    public <T> Picker<T> build() {
        return new Picker<>(config);
    }
}
