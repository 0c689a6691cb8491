/*
 * Base for views that show content in a container. isReady gates on the enabled flag and the
 * content state, getDuration reads a duration for url, and addDivider appends a thin line.
 */
package com.lanmelor;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewHolderBase {
    public ViewGroup container;
    public String url;
    public boolean enabled;
    public Context context;


    public boolean isReady(ContentState albumAnswerBean) {
        if (!enabled) {
            return false;
        }
        // Needs a non-null, available state and a container that has a context; if any is missing,
        // the method returns false.
        if (albumAnswerBean == null || !albumAnswerBean.available || container == null || container.getContext() == null) {
            return false;
        }
        return true;
    }

    public long getDuration() {
        long duration = 0;
        // A null or empty url, or a non-positive result, gives 0.
        if (!TextUtils.isEmpty(url)) {
            duration = NovelUtility.getDurationMillis(url);
            if (duration > 0) {
                duration = NovelUtility.getDurationMillis(url);
            } else {
                duration = 0;
            }
        }
        return duration;
    }

    public void addDivider(ViewGroup parent) {
        // The divider is built from the container's context, so container must be set even though
        // the line is added to parent.
        View divider = new View(container.getContext());
        divider.setBackgroundColor(container.getContext().getResources().getColor(com.example.novelaarmerge.R.color.novel_template_content_line_light));
        // Full parent width and a 1-pixel height.
        parent.addView(divider, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
    }
}
