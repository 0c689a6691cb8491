package com.baidu.searchbox.discovery.novel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListAdapter;

import com.lanmelor.AppGlobals;
import com.lanmelor.ChapterItem;
import com.lanmelor.SdkTestStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ad.model2.BookInfo;
import wzserver.WzServer;

/** The book detail page's native chapter list. */
@RunWith(RobolectricTestRunner.class)
// The server stand-in's package is instrumented as in the other novel API tests (their sandbox).
@Config(instrumentedPackages = "wzserver")
public class DiscoveryNovelDetailActivityTest {

    /**
     * A detail link opens the book's detail page, which lists the book's chapters as the novel
     * API's catalog (type=directory) gives them; a chapter tap opens the book there in the reader.
     */
    @Test
    public void detailLinkListsTheBooksChaptersAndATapOpensOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        app.getApplicationInfo().processName = app.getPackageName(); // the main process, as on a device
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("baiduboxsdk://novel/opensubpage?"
                + "url=http%3A%2F%2F127.0.0.1%3A18080%2Fnovel%2Fdetail&method=post"
                + "&args=data%3D%7B%22gid%22%3A%224242%22%7D&title=Seed&needParams=1&pagetype=1"));
        Robolectric.buildActivity(SchemeTransferActivity.class, link).setup();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(DiscoveryNovelDetailActivity.class.getName(), detail.getComponent().getClassName());

        DiscoveryNovelDetailActivity page;
        WzServer.start(WzServer.PORT);
        try {
            page = Robolectric.buildActivity(DiscoveryNovelDetailActivity.class, detail).setup().get();
            SdkTestStart.waitFor(() -> page.listView.getAdapter().getCount() == 3);
        } finally {
            WzServer.stop();
        }
        ListAdapter rows = page.listView.getAdapter();
        assertEquals(3, rows.getCount());
        assertEquals("Chapter 2", ((ChapterItem) rows.getItem(1)).getName());

        rows.getView(1, null, page.listView).performClick();
        Intent reader = shadowOf(app).getNextStartedActivity();
        assertEquals("org.geometerplus.android.fbreader.FBReader", reader.getComponent().getClassName());
        BookInfo book = (BookInfo) reader.getSerializableExtra("book_info");
        assertEquals("4242", book.bookId);
        assertEquals("4242002", String.valueOf(book.currentChapterId));
    }
}
