/*
 * Callbacks a paged reader view sends to its delegate: page layout and added pages with direction
 * and position, start, end and reset, touches, scrolling and per-axis scroll permission.
 */
package com.lanmelor;

import app.core.model.view.page.PageDirection;
import app.core.model.view.page.PageLayout;

public interface ReaderDelegate {
    void onPageLayout(PageDirection direction, PageLayout layout, int position);
    void reset();
    void onStart();
    void onEnd();
    void setScrollable(boolean horizontal, boolean vertical);
    void onDirectionChanged(PageDirection direction);
    void addPage(PageDirection direction, Integer from, Integer to, PageLayout layout, int position);
    void onPageTouch(int x, int y, PageLayout layout, boolean handled);
    void onScroll(int dx, int dy);
    void onScrollBy(int dx, int dy, int duration);
    /**
     * Default no-ops, so implementers override these two only when they need them.
     */
    default void onEvent(app.core.model.view.page.PageDirection arg0) {
    }

    default void onPageChange(app.core.model.view.page.PageDirection arg0, app.core.model.view.page.PageLayout arg1, int arg2) {
    }
}
