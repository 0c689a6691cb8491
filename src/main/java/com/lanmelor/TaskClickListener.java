/*
 * Forwards each click on the view it is attached to into AdValidator.handleClick with the argument
 * 1.
 */
package com.lanmelor;

import android.view.View;

public class TaskClickListener implements View.OnClickListener {
    public final AdValidator target;

    public TaskClickListener(AdValidator target) {
        this.target = target;
    }

    @Override public void onClick(View view) {
        target.handleClick(1);
    }
}
