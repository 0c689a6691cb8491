/*
 * Click handler for the floating guide screen: it reports one click statistic, then closes the
 * activity.
 */
package com.lanmelor;

import android.text.TextUtils;
import android.view.View;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

public class GuideClickListener2 implements View.OnClickListener {

    public final NovelFloatGuideActivity activity;
    public final boolean addedToShelf;
    public final String pageName;
    public final String statKey;
    public final String extra1, extra2, extra3;

    public GuideClickListener2(NovelFloatGuideActivity activity, boolean addedToShelf, String pageName, String statKey, String extra1, String extra2, String extra3) {
        this.activity = activity;
        this.addedToShelf = addedToShelf;
        this.pageName = pageName;
        this.statKey = statKey;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
    }

    @Override
    public void onClick(View view) {
        // Already on the shelf sends a fixed common event; otherwise reportGidCidEvent sends the
        // stat key and three extras.
        if (addedToShelf) {
            CursorUtils.reportCommonEvent("novel", "click", "addedtoshelf", "no", null);
        } else {
            // A null or empty pageName falls back to AdUtils.getFromSource, which here always gets
            // false.
            CursorUtils.reportGidCidEvent(!TextUtils.isEmpty(pageName)?pageName:AdUtils.getFromSource(addedToShelf), "click", statKey, "addedtoshelf_no", extra1, extra2, extra3);
        }
        // Runs after either report, so every click closes the activity.
        activity.finish();
    }
}
