package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.baidu.searchbox.discovery.novel.DiscoveryNovelDetailActivity;
import com.baidu.searchbox.discovery.novel.NovelHomeActivity;
import com.example.novelaarmerge.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ad.model2.BookInfo;
import app.novel.bookshelf.NovelBookShelfManager;

/** A book tapped on the store page reaches the JS bridge, which opens it in the reader. */
@RunWith(RobolectricTestRunner.class)
public class NovelJsBridgeTest {

    @Test
    public void storePageOpenReaderStartsTheReaderWithTheBook() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        NovelUtility.initReaderManager();
        NovelJsBridge bridge = new NovelJsBridge(app, null);

        boolean handled = bridge.openReader(
                "{\"gid\":\"4315647\",\"name\":\"Store book\",\"author\":\"An author\",\"free\":\"1\",\"from\":\"novel_detail\"}");

        assertTrue(handled);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("org.geometerplus.android.fbreader.FBReader", started.getComponent().getClassName());
        BookInfo book = (BookInfo) started.getSerializableExtra("book_info");
        assertEquals("4315647", book.bookId);
        assertEquals("Store book", book.novelName);
    }

    /** The store page's buy call opens the bean-product page with the page's data on its URL. */
    @Test
    public void purchaseNovelOpensTheBeanProductPageWithItsData() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        NovelUtility.initReaderManager();
        NovelJsBridge bridge = new NovelJsBridge(app, null);

        bridge.purchaseNovel("{\"source\":\"store\",\"webdata\":\"w1\"}");

        Intent started = shadowOf(app).getNextStartedActivity();
        String url = started.getStringExtra("bdsb_light_start_url");
        assertTrue(url, url.contains("/beanproduct?caller=web&data="));
    }

    /** The detail page's bottom-button call hands the book's buttons to the detail screen. */
    @Test
    public void detailPageBottomButtonsReachTheDetailScreen() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        NovelUtility.initReaderManager();
        Intent intent = new Intent(app, DiscoveryNovelDetailActivity.class);
        intent.putExtra("key_request_url", "http://127.0.0.1:18080/boxnovel/detail");
        DiscoveryNovelDetailActivity page = Robolectric.buildActivity(DiscoveryNovelDetailActivity.class, intent).setup().get();

        new NovelJsBridge(page, null).showBottomButton(
                "{\"btnInfo\":[{\"btn_type\":\"1\",\"btn_content\":\"Add\",\"extInfo\":{\"gid\":\"4242\"}}]}");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Add", ((MetadataRecord) page.getBookDetailInfo().primaryButton).btnContent);
    }

    /**
     * The detail page's bottom-button call shows the native bar, whose buttons show the page's
     * add-to-shelf and start-read records (refreshed by the page's later call); the start-read
     * listener sees the record's fromaction.
     */
    @Test
    public void detailPageBottomBarShowsTheRefreshedStartReadButton() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        NovelUtility.initReaderManager();
        Intent intent = new Intent(app, DiscoveryNovelDetailActivity.class);
        intent.putExtra("key_request_url", "http://127.0.0.1:18080/boxnovel/detail");
        DiscoveryNovelDetailActivity page = Robolectric.buildActivity(DiscoveryNovelDetailActivity.class, intent).setup().get();
        NovelJsBridge bridge = new NovelJsBridge(page, null);

        bridge.showBottomButton("{\"btnInfo\":[{\"btn_type\":\"1\",\"btn_content\":\"Add\"},{\"btn_type\":\"3\",\"btn_content\":\"Read\","
                + "\"extInfo\":{\"gid\":\"4242\",\"slog\":\"{\\\"fromaction\\\":\\\"detail\\\"}\"}}]}");
        bridge.refreshBottomButton("{\"btnInfo\":[{\"btn_type\":\"3\",\"btn_content\":\"Read on\"}]}");
        shadowOf(Looper.getMainLooper()).idle();

        TextView add = page.findViewById(R.id.btn_add_to_shelf).findViewById(R.id.tv_text);
        TextView read = page.findViewById(R.id.btn_start_read).findViewById(R.id.tv_text);
        assertEquals("Add", add.getText().toString());
        assertEquals("Read on", read.getText().toString());
        assertEquals("detail", ((BookDetailInfo) page.getBookDetailInfo()).fromAction);
    }

    /**
     * A tap on the detail page's start-read button opens the book in the reader (its
     * baiduboxapp://novel/openReader link reaches the app's novel scheme handler).
     */
    @Test
    public void detailPageStartReadTapOpensTheBookInTheReader() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        // One process, as on a device (Robolectric names none).
        app.getApplicationInfo().processName = app.getPackageName();
        ProcessUtils2.processName = app.getPackageName();
        // A tap made by an earlier test in this sandbox would count as a double tap.
        AdUtils.lastClickTime = 0;
        NovelUtility.initReaderManager();
        Intent intent = new Intent(app, DiscoveryNovelDetailActivity.class);
        intent.putExtra("key_request_url", "http://127.0.0.1:18080/boxnovel/detail");
        DiscoveryNovelDetailActivity page = Robolectric.buildActivity(DiscoveryNovelDetailActivity.class, intent).setup().get();
        new NovelJsBridge(page, null).showBottomButton("{\"btnInfo\":[{\"btn_type\":\"3\",\"btn_content\":\"Read\","
                + "\"extInfo\":{\"gid\":\"4243\",\"bookName\":\"Detail book\",\"cid\":\"11\"}}]}");
        shadowOf(Looper.getMainLooper()).idle();

        page.findViewById(R.id.btn_start_read).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("org.geometerplus.android.fbreader.FBReader", started.getComponent().getClassName());
        BookInfo book = (BookInfo) started.getSerializableExtra("book_info");
        assertEquals("4243", book.bookId);
        assertEquals("Detail book", book.novelName);
    }

    /** A tap on the detail page's add-to-shelf button puts the book on the shelf. */
    @Test
    public void detailPageAddToShelfTapPutsTheBookOnTheShelf() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        // A tap made by an earlier test would count as a double tap.
        StatsReporter2.lastDoubleClickTime = 0;
        NovelUtility.initReaderManager();
        Intent intent = new Intent(app, DiscoveryNovelDetailActivity.class);
        intent.putExtra("key_request_url", "http://127.0.0.1:18080/boxnovel/detail");
        DiscoveryNovelDetailActivity page = Robolectric.buildActivity(DiscoveryNovelDetailActivity.class, intent).setup().get();
        new NovelJsBridge(page, null).showBottomButton("{\"btnInfo\":[{\"btn_type\":\"1\",\"btn_content\":\"Add\","
                + "\"extInfo\":{\"gid\":\"4244\",\"isInShelf\":0}}]}");
        shadowOf(Looper.getMainLooper()).idle();

        page.findViewById(R.id.btn_add_to_shelf).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(NovelBookShelfManager.getInstance(app).isOnShelf(4244L));
    }

    /** A tap on the detail page's add-to-shelf button of a book already on the shelf opens the bookshelf. */
    @Test
    public void detailPageAddToShelfTapOfAShelfBookOpensTheBookshelf() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        // A tap made by an earlier test would count as a double tap.
        StatsReporter2.lastDoubleClickTime = 0;
        NovelUtility.initReaderManager();
        Intent intent = new Intent(app, DiscoveryNovelDetailActivity.class);
        intent.putExtra("key_request_url", "http://127.0.0.1:18080/boxnovel/detail");
        DiscoveryNovelDetailActivity page = Robolectric.buildActivity(DiscoveryNovelDetailActivity.class, intent).setup().get();
        new NovelJsBridge(page, null).showBottomButton("{\"btnInfo\":[{\"btn_type\":\"1\",\"btn_content\":\"On shelf\","
                + "\"extInfo\":{\"gid\":\"4246\",\"isInShelf\":1}}]}");
        shadowOf(Looper.getMainLooper()).idle();

        page.findViewById(R.id.btn_add_to_shelf).performClick();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NovelHomeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("BOOKSHELF", started.getStringExtra("tab"));
    }

    /** The store page's reading-history call lists the shelf and the read books (none yet). */
    @Test
    public void recentAccessRecordsAnswerAListWhenNothingWasRead() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        NovelUtility.initReaderManager();
        NovelJsBridge bridge = new NovelJsBridge(app, null);

        assertEquals("[]", bridge.getRecentAccessRecords("{\"pageSize\":5}"));
    }
}
