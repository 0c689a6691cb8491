package com.baidu.searchbox.discovery.novel.view.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.baidu.searchbox.novel.reader.widget.NovelPayPreviewTextView;
import com.example.novelaarmerge.R;
import com.lanmelor.AdSourceConfig;
import com.lanmelor.AppGlobals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ad.model2.AdStatus;

/** R7: a paid chapter's preview page is built and shows the chapter's title and preview text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayPreviewManagerTest {

    @Test(timeout = 60000) // an endless layout pass fails here rather than hanging
    public void paidChapterShowsItsPreview() {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        Activity reader = Robolectric.buildActivity(Activity.class).setup().get();
        AdSourceConfig config = new AdSourceConfig();
        config.title = "Chapter 2";
        config.contentText = "Preview text";
        config.adStatus = AdStatus.STATUS_NOT_PAY;
        config.placeName = "{\"gid\":4242,\"cid\":\"2\",\"buy_info\":\"{\\\"cost_beans\\\":10,\\\"need_pay_beans\\\":10}\"}";

        PayPreviewManager manager = new PayPreviewManager(reader);
        assertTrue(manager.updateDataToView(config));
        FrameLayout page = new FrameLayout(reader);
        reader.setContentView(page);
        page.addView(manager.getInflatedView());
        shadowOf(Looper.getMainLooper()).idle();

        TextView title = manager.getInflatedView().findViewById(R.id.pay_preview_title);
        assertEquals("Chapter 2", title.getText().toString());
        NovelPayPreviewTextView content = manager.getInflatedView().findViewById(R.id.pay_preview_content);
        assertTrue(content.textView.getText().toString().contains("Preview text"));
    }
}
