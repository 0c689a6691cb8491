package com.lanmelor;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

/**
 * scaleView基类
 * 封装一些必须的方法
 */

public abstract class ScaleViewBase {

    /**
     * 游标总数
     */
    public int tickCount = 4;
    /**
     * 进度条背景高度
     */
    public float barBgHeight;
    /**
     * 进度条文字数组
     */
    public String[] textArray = new String[]{"小", "中", "大", "特大"};
    /**
     * 进度条背景画笔
     */
    public Paint barPaint;
    /**
     * 进度条游标画笔
     */
    public Paint thumbPaint;
    /**
     * 进度条阴影画笔
     */
    public Paint shadowPaint;
    /**
     * 进度条文字画笔
     */
    public Paint textPaint;
    /**
     * 进度条背景颜色
     */
    public int barBgColor;
    /**
     * 进度条游标阴影颜色
     */
    public int shadowColor;
    /**
     * 进度条每格分离线条颜色
     */
    public int barLineColor;
    /**
     * 进度条文字大小
     */
    public int textSize;
    /**
     * 进度条文字颜色
     */
    public int textColor;
    /**
     * 进度条游标普通颜色
     */
    public int thumbColorNormal;
    /**
     * 进度条游标按下状态颜色
     */
    public int thumbColorPressed;
    /**
     * 是否需要游标阴影
     */
    public boolean showShadow;
    /**
     * 游标位置索引
     */
    public int currentIndex;
    public View view;

    /**
     * 恢复状态
     * @param bundle bundle
     */
    public void restoreState(Bundle bundle) {
        // Each key falls back to the field's current value, so a bundle that lacks a key leaves
        // that setting unchanged. The paints and the view are not in the bundle; only these plain
        // settings are restored.
        tickCount = bundle.getInt("tick_count", tickCount);
        // getStringArray returns null when the key is absent, and the default labels are then
        // kept. The default array has four entries, matching the default tickCount of 4. A
        // restored array replaces it as a whole.
        String[] array = bundle.getStringArray("text_array");
        if (array != null) {
            textArray = array;
        }
        barBgHeight = bundle.getFloat("bar_bg_height", barBgHeight);
        barBgColor = bundle.getInt("bar_bg_color", barBgColor);
        barLineColor = bundle.getInt("bar_line_color", barLineColor);
        textSize = bundle.getInt("text_size", textSize);
        textColor = bundle.getInt("text_color", textColor);
        thumbColorNormal = bundle.getInt("thumb_color_normal", thumbColorNormal);
        thumbColorPressed = bundle.getInt("thumb_color_pressed", thumbColorPressed);
        showShadow = bundle.getBoolean("show_shadow", showShadow);
        shadowColor = bundle.getInt("shadow_color", shadowColor);
        // The stored index is used as is, without being checked against tickCount or the length of
        // textArray.
        currentIndex = bundle.getInt("current_index", currentIndex);
    }

    /**
     * 获取游标半径
     * @return 游标半径
     */
    public abstract float getThumbRadius();

    /**
     * 获取游标颜色
     * @return 游标颜色
     */
    public abstract int getThumbColor();

    /**
     * 获取scaleview测量宽度
     * @return 测量宽度
     */
    public abstract float measureWidth();

    /**
     * 获取每格游标宽度
     * @return 每格游标宽度
     */
    public abstract float getScaleWidth();

    /**
     * 获取scaleview测量高度
     * @return scaleView测量高度
     */
    public abstract float getBarHeight();

    /**
     * 获取文字高度
     * @return 文字高度
     */
    public abstract float getTextHeight();

    /**
     * 设置xml文件传入的自定义属性
     * @param typedArray xml文件传入的自定义属性
     */
    public abstract void applyAttributes(TypedArray typedArray);

    /**
     * 画进度条
     * @param canvas 画布
     */
    public abstract void drawBar(Canvas canvas);

    /**
     * 画游标
     * @param left  游标左边x值
     * @param adjustLeft 游标纠正x值
     * @param canvas 画布
     */
    public abstract void drawThumb (float left, float adjustLeft, boolean isShadow, Canvas canvas);

    /**
     * 画文字
     * @param index 文字数组下标索引
     * @param canvas 画布
     */
    public abstract void drawText (int index, Canvas canvas);

    /**
     * 获取游标总数
     * @return 游标总数
     */
    public abstract int getTickCount();

    /**
     * 计算每格游标的偏移值
     * @param filterDx 手指当前所在位置x值
     * @param availWidth 总可显示长度
     * @param drawLength 整个画布长度
     * @return offset
     */
    public abstract float computeOffset(float filterDx, float availWidth, float drawLength);

    /**
     * set current index
     * @param index progress
     */
    public void setCurrentIndex(int index) {
        // Only the field is set; no range check and no redraw happen here.
        currentIndex = index;
    }

}
