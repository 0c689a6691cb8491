package novel.danmu.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.searchbox.reader.view.ChangeChapterMenuViewTest;
import com.lanmelor.DanmuViewAttacher;
import com.lanmelor.NovelShelfUtils;
import com.lanmelor.ReaderUtility;
import com.lanmelor.SdkTestStart;

import java.util.concurrent.ThreadPoolExecutor;

import org.geometerplus.android.fbreader.FBReader;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import wzserver.NovelApi;
import wzserver.WzServer;

/** In a book with danmu on, the page's danmu the novel API gives show on the reader's danmu layer. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "wzserver")
public class DanmuManagerTest {

    @Test
    public void thePagesDanmuShowOnTheReadersDanmuLayer() throws Exception {
        WzServer.start(WzServer.PORT);
        try {
            FBReader reader = ChangeChapterMenuViewTest.openBook("4242", "Seed");
            // danmu on, as a chapter answer of the book stores it
            reader.getSharedPreferences("NOVEL_SP_HUDONG", 0).edit().putBoolean("KEY_DANMU_ONLINE", true).commit();
            FrameLayout container = new FrameLayout(reader);
            new DanmuViewAttacher().attachDanmuView(container);
            assertEquals(1, container.getChildCount());
            FrameLayout layer = (FrameLayout) container.getChildAt(0);

            // the page the engine shows: chapter 1's text from offset 0 to 10 (one of its two danmu)
            ReaderUtility.getNovelBridge().callBridge("NOTIFY_SHOW_PAGE_DANMU",
                    new JSONObject().put("cid", "4242001").put("si", 0).put("ei", 10));
            SdkTestStart.waitFor(() -> layer.getChildCount() > 0);

            assertEquals(1, layer.getChildCount());
            assertEquals("Here we go", ((TextView) layer.getChildAt(0)).getText().toString());
        } finally {
            WzServer.stop();
            NovelApi.reset();
            DanmuManager.getInstance(null).release();
        }
    }

    /**
     * A chapter the reader moves to (the contents' Chapter 1) shows its page's two danmu over
     * the reader, each on its own row; the next chapter, without danmu, shows none.
     */
    @Test
    public void aShownChaptersDanmuShowOverTheReader() throws Exception {
        WzServer.start(WzServer.PORT);
        try {
            FBReader reader = ChangeChapterMenuViewTest.openBook("4242", "Seed");
            FBReader.getPresenter(reader).bookController.moveToChapter(0, null);
            SdkTestStart.waitFor(() -> DanmuManager.instance != null && DanmuManager.instance.danmuView != null
                    && DanmuManager.instance.danmuView.getChildCount() == 2);

            FrameLayout layer = DanmuManager.instance.danmuView;
            assertTrue(layer.isShown());
            assertEquals("Nice first chapter", ((TextView) layer.getChildAt(1)).getText().toString());
            // each on its own row, readable
            assertNotEquals(((FrameLayout.LayoutParams) layer.getChildAt(0).getLayoutParams()).topMargin,
                    ((FrameLayout.LayoutParams) layer.getChildAt(1).getLayoutParams()).topMargin);

            // Chapter 2 has no danmu: the ones of Chapter 1 leave the layer when it shows
            FBReader.getPresenter(reader).bookController.moveToChapter(1, null);
            SdkTestStart.waitFor(() -> layer.getChildCount() == 0);
            assertEquals(0, layer.getChildCount());
        } finally {
            WzServer.stop();
            NovelApi.reset();
            DanmuManager.getInstance(null).release();
        }
    }

    /** Turning the page before its danmu arrive shows only the next page's danmu. */
    @Test
    public void aTurnedPagesLateDanmuDoNotShowOnTheNextPage() throws Exception {
        WzServer.start(WzServer.PORT);
        try {
            FBReader reader = ChangeChapterMenuViewTest.openBook("4242", "Seed");
            reader.getSharedPreferences("NOVEL_SP_HUDONG", 0).edit().putBoolean("KEY_DANMU_ONLINE", true).commit();
            FrameLayout layer = (FrameLayout) DanmuManager.getInstance(reader).createView();

            ReaderUtility.getNovelBridge().callBridge("NOTIFY_SHOW_PAGE_DANMU",
                    new JSONObject().put("cid", "4242001").put("si", 0).put("ei", 10).put("clearDanmu", true));
            ReaderUtility.getNovelBridge().callBridge("NOTIFY_SHOW_PAGE_DANMU",
                    new JSONObject().put("cid", "4242001").put("si", 10).put("ei", 30).put("clearDanmu", true));
            SdkTestStart.waitFor(() -> layer.getChildCount() > 0
                    && ((ThreadPoolExecutor) NovelShelfUtils.TASKS).getActiveCount() == 0);
            Shadows.shadowOf(reader.getMainLooper()).idle();

            assertEquals(1, layer.getChildCount());
            assertEquals("Nice first chapter", ((TextView) layer.getChildAt(0)).getText().toString());
        } finally {
            WzServer.stop();
            NovelApi.reset();
            DanmuManager.getInstance(null).release();
        }
    }
}
