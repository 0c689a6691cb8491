package com.lanmelor;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.searchbox.story.ad.NovelAdRootView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The reader's chapter-end ad view is built: its ad root and the containers the ad fills. */
@RunWith(RobolectricTestRunner.class)
public class ChapterTailAdTest {

    @Test
    public void chapterEndAdViewHasItsContainers() {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        View view = AdViewManager.getInstance().getChapterEndAdView(true, null, "chapter-1");

        assertTrue(view instanceof NovelAdRootView);
        assertTrue(view.findViewById(com.example.novelaarmerge.R.id.ad_view_container) instanceof RelativeLayout);
        assertNotNull(AdViewManager.getInstance().currentChapterAd.jiliTextLayout);
    }
}
