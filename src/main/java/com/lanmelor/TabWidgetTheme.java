/*
 * Theme listener that recolors a HomeTabWidget's divider paint and then relayouts and redraws the
 * widget.
 */
package com.lanmelor;

import android.graphics.Paint;

import com.baidu.searchbox.novel.common.ui.bdview.tabs.HomeTabWidget;

public class TabWidgetTheme implements ThemeListener {

    public final HomeTabWidget tabWidget;

    public TabWidgetTheme(HomeTabWidget widget) {
        this.tabWidget = widget;
    }

    @Override
    public void onThemeChanged(boolean isNightMode) {
        // isNightMode is not read, and nothing happens while the widget has no divider paint.
        Paint paint = tabWidget.dividerPaint;
        if (paint != null) {
            paint.setColor(NovelUtils4.getColorById(com.example.novelaarmerge.R.color.novel_color_e6e6e6));
            tabWidget.requestLayout();
            tabWidget.invalidate();
        }
    }
}
