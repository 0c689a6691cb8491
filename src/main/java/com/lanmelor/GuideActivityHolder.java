/*
 * Holds a final reference to a NovelFloatGuideActivity, set once by the constructor.
 */
package com.lanmelor;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

public class GuideActivityHolder {
    public final NovelFloatGuideActivity activity;

    public GuideActivityHolder(NovelFloatGuideActivity novelFloatGuideActivity) {
        this.activity = novelFloatGuideActivity;
    }
}
