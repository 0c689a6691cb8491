package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.searchbox.reader.view.ChangeChapterMenuViewTest;
import com.example.novelaarmerge.R;

import org.geometerplus.android.fbreader.FBReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ad.view.inner.DetailAdView;
import wzserver.WzServer;

/** The full reader's chapter-end ad. */
@RunWith(RobolectricTestRunner.class)
public class ChapterTailAdControllerTest {

    /**
     * The engine asks the host for each shown chapter's tail ad; the first ask loads the novel
     * API's ad for the next, which a turn to the next chapter shows in the chapter-end container.
     */
    @Test
    public void theNextChapterShowsTheServedChapterEndAd() throws Exception {
        AdViewManager.instance = null; // an earlier test's reader asked for this book's tails
        DepthLimiter.getInstance().stack.clear();
        WzServer.start(WzServer.PORT);
        try {
            FBReader reader = ChangeChapterMenuViewTest.openBook("4242", "Seed");
            SdkTestStart.waitFor(() -> !DepthLimiter.getInstance().stack.isEmpty());
            MenuHostTest.tapMiddle(reader.widget);
            reader.findViewById(R.id.main_menu_catalog).performClick();
            reader.menuHost.changeChapterMenu.chapterList.performItemClick(null, 1, 1L);

            RelativeLayout tail = reader.sKsbaǏsKsba২Ǐ();
            SdkTestStart.waitFor(() -> tail.findViewById(R.id.inner_ad_title) != null);
            DetailAdView ad = (DetailAdView) ((ViewGroup) tail.findViewById(R.id.ad_view_container)).getChildAt(0);
            assertEquals(View.VISIBLE, tail.getVisibility());
            assertTrue(ad.titleView.titleText.getText().toString().startsWith("Reader ad"));
        } finally {
            WzServer.stop();
        }
    }
}
