/*
 * Places a bottom view supplied by the novel bridge into a container, and builds a reading-time
 * message for the reader's bottom bar. refreshBottomView fetches that view once, caches it, and
 * re-attaches it to the container on each call. buildReadTimeText adds the chapter's real time, up
 * to 30 minutes of current voice playback and any stored history, all in seconds. It then passes
 * the formatted text to ReaderUtility.setBottomText. It returns an empty string on every path, so
 * its only effect is that call.
 */
package com.lanmelor;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.reader.presenter.ReaderPresenter;
import app.reader.book.model.state.ReadType;
import app.ad.model2.ReaderManager;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.fbreader.VoicePlayManager;
import org.json.JSONObject;

public final class BookInfo {
    public LinearLayout bottomView;
    public ViewGroup container;

    public BookInfo(ViewGroup viewGroup) {
        this.container = viewGroup;
    }

    public void refreshBottomView() {
        BookReader novelBridge = ReaderUtility.getNovelBridge();
        if (this.container != null && novelBridge != null) {
            // The view is requested only while bottomView is null, so later refreshes reuse the
            // same instance.
            if (this.bottomView == null) {
                this.bottomView = (LinearLayout) novelBridge.getAdView("get_bottom_view", "");
            }
            // Clearing first keeps repeated refreshes from stacking views or leaving stale ones in
            // the container.
            this.container.removeAllViews();
            LinearLayout linearLayout = this.bottomView;
            if (linearLayout != null) {
                // A view may have only one parent, and addView rejects a child that is still
                // attached, so it is detached from wherever it sits first.
                if (linearLayout.getParent() != null) {
                    ((ViewGroup) this.bottomView.getParent()).removeView(this.bottomView);
                }
                this.container.addView(this.bottomView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    public String buildReadTimeText() {
        ReaderPresenter readerController = ReaderUtility.getReaderController();
        FBReader fbReader = ReaderUtility.getFbReader();
        if (readerController != null) {
            if (fbReader != null) {
                BookReader bookReader = ReaderManager.getInstance(readerController.context).readerCallback;
                Book book = readerController.currentBook;
                if (bookReader != null && bookReader.isLoaded()) {
                    // A null book or a LOCAL_TXT book gets no reading-time text at all.
                    if (book != null && book.getReadType() != ReadType.LOCAL_TXT) {
                        long realTime = ChapterInfo.realTime;
                        // add the running voice playback time, at most 30 minutes of it
                        if (readerController.voicePlayManager.evxXZūevxXZȮū() == VoicePlayManager.C.PLAYING
                                && VoicePlayManager.playStartTime != 0L) {
                            // The play start time is in milliseconds, so dividing by 1000 gives
                            // seconds, matching realTime.
                            long elapsed = (System.currentTimeMillis() - VoicePlayManager.playStartTime) / 1000L;
                            realTime += elapsed >= 1800L ? 1800L : elapsed;
                        }
                        JSONObject extra = bookReader.getExtra();
                        // A missing key leaves the total unchanged; a value that getLong cannot
                        // read is printed and skipped.
                        if (extra != null && extra.has("history")) {
                            try {
                                realTime += extra.getLong("history");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Example: 3900 seconds gives hours 1 and minutes (3900 - 3600) / 60 = 5,
                        // so the first format string gets 1 and 5.
                        int hours = (int) (realTime / 3600L);
                        int minutes = (int) ((realTime - hours * 3600) / 60L);
                        if (hours > 0) {
                            ReaderUtility.setBottomText("set_default_bottom_str", String.format(readerController.context.getResources().getString(com.example.novelaarmerge.R.string.bdreader_real_time_read_flow_str), Integer.valueOf(hours), Integer.valueOf(minutes)));
                            return "";
                        } else if (hours == 0 && minutes > 0) {
                            ReaderUtility.setBottomText("set_default_bottom_str", String.format(readerController.context.getResources().getString(com.example.novelaarmerge.R.string.bdreader_real_time_read_flow_str2), Integer.valueOf(minutes)));
                            return "";
                        } else {
                            return "";
                        }
                    }
                    return "";
                }
                return "";
            }
            return "";
        }
        return "";
    }
}
