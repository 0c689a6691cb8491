package com.baidu.searchbox.discovery.novel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.example.novelaarmerge.R;
import com.lanmelor.AppGlobals;
import com.lanmelor.DialogBuilder;
import com.lanmelor.SdkTestStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.ad.model2.BookInfo;
import app.message.CommentItem;
import app.novel.bookshelf.ReaderMenuManager;
import wzserver.NovelApi;
import wzserver.WzServer;

/** The reader menu's comment page lists a book's comments, posts and praises them. */
@RunWith(RobolectricTestRunner.class)
// the novel API's host is read once, when NetworkTask loads: a sandbox of its own (as the other
// novel API tests) with the debug setting that points it at the server stand-in
@Config(instrumentedPackages = "wzserver")
public class DiscoveryNovelCommentActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app; // as App.onCreate sets it
        WzServer.start(WzServer.PORT);
    }

    @After
    public void tearDown() {
        WzServer.stop();
        NovelApi.reset();
    }

    private void storeUserName(String name) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("key_novel_user_name", name).commit();
    }

    /** The reader menu's comment tap, with a user name stored: the intent it starts. */
    private Intent tapComment() {
        Activity reader = Robolectric.buildActivity(Activity.class).setup().get();
        BookInfo book = new BookInfo("4242", "Book", -1, -1, null, 0f, null, null);
        ReaderMenuManager.getInstance(app).handleCommentClick(new DialogBuilder(app, 0, "comment"), reader, book);
        return shadowOf(reader).getNextStartedActivity();
    }

    private DiscoveryNovelCommentActivity open(Intent intent, int comments) throws InterruptedException {
        DiscoveryNovelCommentActivity page = Robolectric.buildActivity(DiscoveryNovelCommentActivity.class, intent).setup().visible().get();
        SdkTestStart.waitFor(() -> page.adapter.getCount() == comments && !page.hasMore);
        return page;
    }

    private static void post(DiscoveryNovelCommentActivity page, String text, int shown) throws InterruptedException {
        page.inputView.setText(text);
        page.sendButton.performClick();
        SdkTestStart.waitFor(() -> page.adapter.getCount() == shown);
    }

    /** The comment tap opens the book's comment page; a comment posted there shows in its list, an empty one is refused. */
    @Test
    public void commentTapOpensTheBooksPageAndAPostShows() throws Exception {
        storeUserName("reader1");
        Intent intent = tapComment();
        assertEquals(DiscoveryNovelCommentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(4242L, intent.getLongExtra("gid", 0L));

        DiscoveryNovelCommentActivity page = open(intent, 0);
        page.inputView.setText("   ");
        page.sendButton.performClick(); // an empty comment is refused: nothing is posted
        post(page, "first comment", 1);

        CommentItem shown = (CommentItem) page.adapter.getItem(0);
        assertEquals("reader1", shown.username);
        assertEquals("first comment", shown.content);
        assertEquals(1, open(intent, 1).adapter.getCount());
    }

    /** Tapping another reader's comment's praise counts it (the praise logo sits in its row's praise area). */
    @Test
    public void praiseTapCountsTheComment() throws Exception {
        storeUserName("reader1");
        Intent intent = tapComment();
        post(open(intent, 0), "first comment", 1);

        storeUserName("reader2");
        DiscoveryNovelCommentActivity page = open(intent, 1);
        ListView list = page.listView.getRefreshableView();
        list.measure(1000, 1000);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).findViewById(R.id.comment_praise_container).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the praise animation
        assertTrue(page.praisedIds.contains(((CommentItem) page.adapter.getItem(0)).commentId));

        DiscoveryNovelCommentActivity again = open(intent, 1);
        SdkTestStart.waitFor(() -> ((CommentItem) again.adapter.getItem(0)).praiseCount == 1);
        assertEquals(1, ((CommentItem) again.adapter.getItem(0)).praiseCount);
    }
}
