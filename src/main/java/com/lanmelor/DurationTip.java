package com.lanmelor;

import com.baidu.ubc.Flow;

/**
 * A timed stat flow opened for a shelf tip (StatsManager.getAdTip): the text the tip reports is
 * kept with it, and release ends the flow.
 */
public class DurationTip {
    public Flow view;
    public String text;

    public DurationTip(Flow flow) {
        this.view = flow;
    }

    public String getText(String defaultText) {
        return text != null ? text : defaultText;
    }

    public void release() {
        if (view != null) {
            view.end();
            view = null;
        }
    }
}
