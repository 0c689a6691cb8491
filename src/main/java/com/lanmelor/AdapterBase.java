package com.lanmelor;

import android.content.Context;

/**
 * Base of the plugins the ad aggregation SDK drives by key: excute hands a plugin its arguments,
 * excuteResult a result dispatched to the key it registered for. Both do nothing here.
 */
public class AdapterBase {
    public void excute(String key, Object data) {
    }

    public void excuteResult(String key, Object data) {
    }

    /**
     * The click action of an own ad; clicked tells a repeat click from the first. What it opens is
     * not shown by its caller, so nothing opens here.
     */
    public void handleAdAction(Context context, ClickTracker clickTracker, com.lanmelor.infos.DataDTO data, boolean clicked) {
    }

    /**
     * Converts dp to whole pixels for the context's screen density, rounding to the nearest pixel.
     */
    public int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
