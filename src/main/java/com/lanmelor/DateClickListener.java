package com.lanmelor;

import android.view.View;

import java.util.Date;

/**
 * <p>
 * Callback receiving a date together with a view.
 *
 */
public interface DateClickListener {
    /**
     * @param date The date.
     * @param view The view.
     */
    void onDateClicked(Date date, View view);

}
