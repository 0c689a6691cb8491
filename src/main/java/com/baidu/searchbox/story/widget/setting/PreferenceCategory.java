package com.baidu.searchbox.story.widget.setting;

/** Written from its callers. */

public class PreferenceCategory extends com.baidu.searchbox.story.widget.setting.PreferenceGroup {
    public PreferenceCategory(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

}
