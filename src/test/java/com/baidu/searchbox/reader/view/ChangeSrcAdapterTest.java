package com.baidu.searchbox.reader.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.example.novelaarmerge.R;

/** The change-source menu lists each source with a 1-based index and reports the row picked. */
@RunWith(RobolectricTestRunner.class)
public class ChangeSrcAdapterTest {

    private int picked = -1;

    @Test
    public void rowsShowSourcesAndReportTheClickedPosition() {
        Application app = RuntimeEnvironment.getApplication();
        ChangeSrcAdapter adapter = new ChangeSrcAdapter(app);
        ArrayList<ChangeSrcAdapter.ChapterItem> items = new ArrayList<>();
        items.add(item("Site A", "Chapter 1"));
        items.add(item("Site B", "Chapter 1 (B)"));
        adapter.setItems(items);
        adapter.setCallback(new BMenuView.OnSrcItemClickListener() {
            @Override
            public void onItemClick(int position) {
                picked = position;
            }
        });

        View row = adapter.getView(1, null, new FrameLayout(app));

        assertEquals("2", ((TextView) row.findViewById(R.id.src_index)).getText().toString());
        assertEquals("Site B", ((TextView) row.findViewById(R.id.chapter_src)).getText().toString());
        assertEquals("Chapter 1 (B)", ((TextView) row.findViewById(R.id.chapter_name)).getText().toString());
        row.performClick();
        assertEquals(1, picked);
    }

    @Test
    public void nullListKeepsTheItems() {
        ChangeSrcAdapter adapter = new ChangeSrcAdapter(RuntimeEnvironment.getApplication());
        ArrayList<ChangeSrcAdapter.ChapterItem> items = new ArrayList<>();
        items.add(item("Site A", "Chapter 1"));
        adapter.setItems(items);
        adapter.setItems(null);
        assertEquals(1, adapter.getCount());
    }

    private static ChangeSrcAdapter.ChapterItem item(String src, String chapter) {
        ChangeSrcAdapter.ChapterItem item = new ChangeSrcAdapter.ChapterItem();
        item.srcName = src;
        item.chapterName = chapter;
        return item;
    }
}
