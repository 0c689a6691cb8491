/*
 * Maps each PageDirection ordinal to a case number for switch statements, from 1 for more_previous
 * to 5 for more_next, and any slot not set stays 0.
 */
package com.lanmelor;

import app.core.model.view.page.PageDirection;

/**
 * Ordinal lookup table used when switching over {@link PageDirection}.
 */
public abstract class PageDirectionSwitchMap {
    public static final int[] $SwitchMap$reader$lite$content$page$turn$PagePosition = new int[PageDirection.values().length];

    static {
        // Each assignment is guarded on its own, so a constant missing at run time leaves its slot
        // at 0 instead of failing class initialization.
        try {
            $SwitchMap$reader$lite$content$page$turn$PagePosition[PageDirection.more_previous.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$reader$lite$content$page$turn$PagePosition[PageDirection.previous.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$reader$lite$content$page$turn$PagePosition[PageDirection.current.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$reader$lite$content$page$turn$PagePosition[PageDirection.next.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$reader$lite$content$page$turn$PagePosition[PageDirection.more_next.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
