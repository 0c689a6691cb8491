package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.searchbox.novel.reader.widget.NovelReaderTopNoticeViewOptA;
import com.baidu.searchbox.reader.view.ChangeChapterMenuViewTest;

import java.time.Duration;

import org.geometerplus.android.fbreader.FBReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import wzserver.WzServer;

/** The reader's legal notice: once an opened book's page is up, the novel API's notice for it shows at the reader's top. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "wzserver")
public class LegalNoticeFetchTaskTest {

    @Test
    public void theOpenBooksLegalNoticeShowsAtTheReadersTop() throws Exception {
        WzServer.start(WzServer.PORT);
        try {
            FBReader reader = ChangeChapterMenuViewTest.openBook("4242", "Free book");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            SdkTestStart.waitFor(() -> notice(reader.getWindow().getDecorView()) != null);

            NovelReaderTopNoticeViewOptA notice = notice(reader.getWindow().getDecorView());
            assertEquals("Seed", notice.titleView.getText().toString());
            assertEquals("3 chapters, free to read", notice.descView.getText().toString());
        } finally {
            WzServer.stop();
        }
    }

    private static NovelReaderTopNoticeViewOptA notice(View view) {
        if (view instanceof NovelReaderTopNoticeViewOptA) {
            return (NovelReaderTopNoticeViewOptA) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NovelReaderTopNoticeViewOptA found = notice(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
