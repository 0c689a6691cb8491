/*
 * Closes the guide activity whenever a result arrives; the result is cast to GuideResult first, so
 * another type throws ClassCastException.
 */
package com.lanmelor;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

public class FinishGuideListener implements Callback3 {
    public final NovelFloatGuideActivity guideActivity;

    public FinishGuideListener(NovelFloatGuideActivity activity) {
        this.guideActivity = activity;
    }

    @Override
    public void onResult(Object result) {
        GuideResult guideResult = (GuideResult) result;
        guideActivity.finish();
    }
}
