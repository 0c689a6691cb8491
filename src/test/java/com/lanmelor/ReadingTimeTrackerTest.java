package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.geometerplus.android.fbreader.FBReader;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.reader.holder.ReaderEvent;
import app.reader.holder.ServiceHolder;

/** The reader screen's lifecycle dispatcher times a reading session through its ReadingTimeTracker. */
@RunWith(RobolectricTestRunner.class)
public class ReadingTimeTrackerTest {

    @Test
    public void readingTimeRunsFromTheDeferredStartToTheStop() {
        AppGlobals.application = RuntimeEnvironment.getApplication();
        NovelUtility.initReaderManager();
        PirateBookLoader.getInstance().book = null; // no book loaded: a lite reader test before this one leaves its book
        final List<String> reports = new ArrayList<>();
        ServiceHolder.sInstance.service = new StatsReporter() {
            @Override
            public void report(ReaderEvent event, String... params) {
                reports.add(event + ":" + params[0]);
            }
        };

        // The reader screen's start and resume reach the dispatcher the reader manager holds.
        ActivityController<FBReader> reader = Robolectric.buildActivity(FBReader.class).create().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        reader.pause();

        assertEquals(ReaderEvent.UBC_EVENT_START_READING + ":", reports.get(0));
        assertEquals(ReaderEvent.EVENT_LOG_READING_TIME + ":60000ms", reports.get(reports.size() - 1));
    }
}
