/*
 * Adapts a BadgeView to Toggleable so it can refresh its theme.
 */
package com.lanmelor;

import com.baidu.searchbox.novel.common.ui.bdview.customs.view.BadgeView;

/**
 * 将{@link BadgeView}包裹为{@link Toggleable}
 */

public class BadgeViewWrapper implements Toggleable {

    public final BadgeView badgeView;

    public BadgeViewWrapper(BadgeView badgeView) {
        this.badgeView = badgeView;
    }

    @Override
    public void setChecked(boolean checked) {
        // The checked value is not read; each call only refreshes the badge's theme.
        badgeView.updateTheme();
    }
}
