package com.baidu.searchbox.reader.litereader.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.searchbox.discovery.novel.SchemeTransferActivity;
import com.baidu.searchbox.story.ad.ReaderOperateBannerView;
import com.lanmelor.AppGlobals;
import com.lanmelor.SdkTestStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.ad.model2.ReaderManager;
import app.reader.list.LiteReaderRcvAdapter;
import reader.model.ChapterComponent;
import wzserver.WzServer;

/** A book opened by link in the lite reader: its chapter, the next one, the recommendations between. */
@RunWith(RobolectricTestRunner.class)
// The server stand-in's package is instrumented as in the other novel API tests (their sandbox).
@Config(instrumentedPackages = "wzserver")
public class LiteReaderActivityTest {

    /** The texts of the shown views, in order, each ended by "|". */
    private static String shownText(View v) {
        if (!v.isShown()) {
            return "";
        }
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            text.append(shownText(((ViewGroup) v).getChildAt(i)));
        }
        return text.toString();
    }

    /**
     * A lite reader link (openwisetonareader), as a store page sends it, opens book 4242 through the
     * SDK's sendRequest; the lite reader is started (the server stand-in running) and shown until
     * its start chapter (the first, or the link's chapterIndex), which it loads from the novel API, shows.
     */
    static ActivityController<LiteReaderActivity> openLinkedBook(String chapterIndex, String shown) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        app.getApplicationInfo().processName = app.getPackageName(); // the main process, as on a device
        ReaderManager.appContext = app; // the manager keeps the first test's application
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("baiduboxsdk://novel/openwisetonareader?param="
                + "%7B%22gid%22%3A%224242%22%2C%22name%22%3A%22Seed%22%2C%22cid%22%3A%224242001%22" + chapterIndex + "%7D"));
        Robolectric.buildActivity(SchemeTransferActivity.class, link).setup();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(LiteReaderActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<LiteReaderActivity> reader = Robolectric.buildActivity(LiteReaderActivity.class, open).setup().visible();
        RecyclerView pages = reader.get().readerView.recyclerView;
        SdkTestStart.waitFor(() -> shownText(pages).contains(shown));
        return reader;
    }

    /**
     * The opened book shows its first chapter's text; swiping up past it pages in the next
     * chapter's (and the ads, and the operate banner at the top, whose tap opens its page).
     */
    @Test
    public void linkedBookShowsItsChapterAndPagesToTheNext() throws Exception {
        WzServer.start(WzServer.PORT);
        ActivityController<LiteReaderActivity> reader = null;
        try {
            reader = openLinkedBook("", "The first chapter");
            RecyclerView pages = reader.get().readerView.recyclerView;
            assertTrue(shownText(pages).startsWith("Chapter 1\nThe first chapter of the free book.|"));

            // swiping up until the next chapter shows
            SdkTestStart.waitFor(() -> {
                pages.scrollBy(0, pages.getHeight());
                return shownText(pages).contains("The second chapter");
            });
            assertTrue(shownText(pages).contains("Chapter 2\nThe second chapter of the free book.|"));

            // With chapter 0 in, that load put in the chapter extra's ads: ad pages (every
            // ad_freq pages) and the operate banner
            LiteReaderRcvAdapter adapter = LiteReaderView.getLiteAdapter(reader.get().readerView);
            SdkTestStart.waitFor(() -> adapter.items.stream().anyMatch(p -> p.state == ChapterComponent.AD));
            assertTrue(adapter.items.stream().anyMatch(p -> p.state == ChapterComponent.AD));
            assertTrue(adapter.items.stream().anyMatch(p -> p.state == ChapterComponent.OPERATE_BANNER));

            // Back at the top the operate banner shows its image; a tap opens its page
            SdkTestStart.waitFor(() -> {
                pages.scrollToPosition(0);
                return banner(pages) != null;
            });
            ReaderOperateBannerView shown = banner(pages);
            assertEquals("http://127.0.0.1:18080/files/novel_banner.png", ReaderOperateBannerView.getBannerImageUri(shown));
            shown.performClick();
            Intent landing = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("http://127.0.0.1:18080/novel/ad/landing", landing.getDataString());
        } finally {
            if (reader != null) {
                reader.destroy();
            }
            WzServer.stop();
        }
    }

    /** The first shown operate banner under v, or null. */
    private static ReaderOperateBannerView banner(View v) {
        if (v instanceof ReaderOperateBannerView && v.isShown()) {
            return (ReaderOperateBannerView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ReaderOperateBannerView found = banner(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A link naming a chapter (its chapterIndex) opens the book there. */
    @Test
    public void aLinkedChapterOpensTheBookThere() throws Exception {
        WzServer.start(WzServer.PORT);
        ActivityController<LiteReaderActivity> reader = null;
        try {
            reader = openLinkedBook("%2C%22chapterIndex%22%3A%221%22", "The second chapter");
            assertTrue(shownText(reader.get().readerView.recyclerView).startsWith("Chapter 2\n"));
        } finally {
            if (reader != null) {
                reader.destroy();
            }
            WzServer.stop();
        }
    }

    /**
     * After the first chapter's page come the recommendation pages, the first showing the
     * recommended books (the stand-in's other books, not the open one), and so after the next chapter.
     */
    @Test
    public void recommendationsShowAtTheChaptersEnd() throws Exception {
        WzServer.start(WzServer.PORT);
        ActivityController<LiteReaderActivity> reader = null;
        try {
            reader = openLinkedBook("", "The first chapter");
            RecyclerView pages = reader.get().readerView.recyclerView;
            LiteReaderRcvAdapter adapter = LiteReaderView.getLiteAdapter(reader.get().readerView);
            SdkTestStart.waitFor(() -> adapter.items.size() > 1);
            assertEquals(ChapterComponent.Ready, adapter.items.get(0).state);
            assertEquals(ChapterComponent.BOOKS_RECOMMEND, adapter.items.get(1).state);

            // swiping up until the recommendations show (their cards come in after the chapter's
            // page), each card a book of its own
            SdkTestStart.waitFor(() -> {
                pages.scrollBy(0, pages.getHeight());
                return shownText(pages).matches("(?s).*\\|Paid\\|.*\\|Harbour\\|.*\\|Lantern\\|.*");
            });
            assertTrue(shownText(pages).matches("(?s).*\\|Paid\\|.*\\|Harbour\\|.*\\|Lantern\\|.*"));
            // a later chapter's end has its own recommendation pages (a swipe back and on again
            // pages the next chapter in)
            SdkTestStart.waitFor(() -> {
                pages.scrollBy(0, -pages.getHeight());
                pages.scrollBy(0, pages.getHeight());
                return adapter.items.stream().anyMatch(p -> p.chapterIndex > 0 && p.state == ChapterComponent.BOOKS_RECOMMEND);
            });
            assertTrue(adapter.items.stream().anyMatch(p -> p.chapterIndex > 0 && p.state == ChapterComponent.BOOKS_RECOMMEND));
        } finally {
            if (reader != null) {
                reader.destroy();
            }
            WzServer.stop();
        }
    }
}
