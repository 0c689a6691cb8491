/*
 * Background task that lays out the pages for one page index on an off-screen canvas. It collects
 * a start and end count pair for each page with a positive span and sends them, keyed by the page
 * id, to the novel bridge as a preload event. The work is skipped when the bridge's cache set
 * already holds that id. Any failure prints a stack trace and ends the task.
 */
package com.lanmelor;

import android.graphics.Canvas;

import com.baidu.searchbox.reader.litereader.view.TextPageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import reader.model.PageItem;
import reader.engine.text.model.page.ChapterBlock;

public final class PreloadHudongTask implements Runnable {
    public final int pageIndex;

    @Override
    public void run() {
        BookHelper novelBridge = ReaderUtility.getNovelBridge();
        Set hashSet = null;
        if (novelBridge != null) {
            // A missing bridge or a null set does not stop the preload; only a set that contains
            // the id does.
            hashSet = (Set) novelBridge.getValue("GET_HUDONG_CACHE_CID_MAP", null);
        }
        String cidStr = ChapterUtils.getPageId(this.pageIndex);
        if (hashSet == null || !hashSet.contains(cidStr)) {
            Canvas canvas = new Canvas();
            PaintCanvas wrapCanvas = TextPageView.createPaintCanvas(canvas, ReaderUtility.getContext());
            int i = this.pageIndex;
            try {
                JSONArray jSONArray = new JSONArray();
                List<PageItem> apsdPages = StatisticsTracker.loadChapterPages(wrapCanvas, i);
                if (apsdPages != null && !apsdPages.isEmpty()) {
                    for (int i2 = 0; i2 < apsdPages.size(); i2++) {
                        PageItem pageItem = apsdPages.get(i2);
                        ArrayList<ChapterBlock> segments;
                        int firstCountValue;
                        int lastCountValue;
                        // Pages that are null or have no segments count as 0 to 0, so the check
                        // below leaves them out.
                        if (pageItem != null && (segments = pageItem.segments) != null && !segments.isEmpty()) {
                            ArrayList<ChapterBlock> list2 = pageItem.segments;
                            firstCountValue = StatisticsTracker.findFirstCountValue(list2);
                            lastCountValue = StatisticsTracker.findLastCountValue(list2);
                        } else {
                            lastCountValue = 0;
                            firstCountValue = 0;
                        }
                        // Only positive spans are sent; for example, si 120 and ei 480 are kept,
                        // while equal values are dropped.
                        if (lastCountValue - firstCountValue > 0) {
                            jSONArray.put(new JSONObject().put("si", firstCountValue).put("ei", lastCountValue));
                        }
                    }
                    // This runs only when pages came back, so an empty page list sends nothing,
                    // but pages with no positive span still send an empty array. With no bridge,
                    // the array is dropped.
                    BookHelper novelBridge2 = ReaderUtility.getNovelBridge();
                    if (novelBridge2 != null) {
                        try {
                            JSONObject jSONObject = new JSONObject();
                            jSONObject.put("cid", cidStr);
                            jSONObject.put("array", jSONArray);
                            novelBridge2.sendEvent("NOTIFY_PRELOAD_HUDONG_DATA", jSONObject);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            } catch (Throwable th) {
                // Errors from layout or JSON building only print a stack trace, and no event is
                // sent.
                th.printStackTrace();
            }
        }
    }

    public PreloadHudongTask(int i) {
        this.pageIndex = i;
    }
}
