/*
 * Click handler that switches its stored BrightMenuView to follow the system brightness, then
 * reports a "click" statistic tagged reader_setting and followsystem.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.reader.view.BrightMenuView;

public class FollowSystemClickListener implements View.OnClickListener {

    public final BrightMenuView view;

    public FollowSystemClickListener(BrightMenuView brightMenuView) {
        this.view = brightMenuView;
    }

    @Override
    public void onClick(View view) {
        // The View passed to onClick is ignored; the menu view given at construction is the one
        // switched, and the switch happens before the statistic is sent.
        BrightMenuView.setFollowSystem(this.view, true);
        StatisticsTracker.reportGidCidStat(BrightMenuView.RHEflŭRHEflৠŭ, "click", "reader_setting", "followsystem", "");
    }
}
