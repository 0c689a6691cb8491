/*
 * Handles a click in the floating guide activity. When the tag is "shelf_group_guide", it stores
 * true under that same key in the default shared preferences. For any tag, it then finishes the
 * activity.
 */
package com.lanmelor;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

public class GuideClickListener implements View.OnClickListener{

    public final String tag;
    public final NovelFloatGuideActivity activity;

    @Override
    public void onClick(View v) {
        // TextUtils.equals returns false for a null tag, so a null tag only finishes the activity.
        if (TextUtils.equals(tag, "shelf_group_guide")) {
            SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(ShelfManager.getInstance().context);
            SharedPreferences.Editor editor = pre.edit();
            editor.putBoolean("shelf_group_guide", true);
            editor.apply();
        }
        activity.finish();
    }

    public GuideClickListener(NovelFloatGuideActivity activity, String str) {
        this.activity = activity;
        this.tag = str;
    }
}
