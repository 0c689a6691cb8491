package com.lanmelor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.reader.holder.ReaderEvent;
import app.reader.holder.ServiceHolder;

/** The reader's lifecycle dispatcher times a reading session through its ReadingTimeTracker (R12). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReadingTimeTrackerTest {

    @Test
    public void readingTimeRunsFromTheDeferredStartToTheStop() {
        final List<String> reports = new ArrayList<>();
        ServiceHolder.sInstance.service = new StatsReporter() {
            @Override
            public void report(ReaderEvent event, String... params) {
                reports.add(event + ":" + params[0]);
            }
        };
        Context context = RuntimeEnvironment.getApplication();
        ReaderLifecycleDispatcher2 dispatcher = ReaderLifecycleDispatcher2.getInstance();

        dispatcher.onInit(context);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        dispatcher.onStop(context);

        assertEquals(2, reports.size());
        assertEquals(ReaderEvent.UBC_EVENT_START_READING + ":", reports.get(0));
        assertEquals(ReaderEvent.EVENT_LOG_READING_TIME + ":60000ms", reports.get(1));
    }
}
