package com.lanmelor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ListViewScrollTrackerTest {

    @Test
    public void onlyAChangedKeyCountsAsScrolled() {
        ListViewScrollTracker tracker = new ListViewScrollTracker();

        assertTrue(tracker.updateKey("chapter-1"));
        assertFalse(tracker.updateKey("chapter-1"));
        assertTrue(tracker.updateKey("chapter-2"));
        // An empty key counts as scrolled and is not stored.
        assertTrue(tracker.updateKey(""));
        assertFalse(tracker.updateKey("chapter-2"));
    }

    @Test
    public void touchingFollowsTheFingerOnTheTrackedList() {
        ListViewScrollTracker tracker = new ListViewScrollTracker();
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        tracker.setListView(list);
        long now = SystemClock.uptimeMillis();

        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0));
        assertTrue(tracker.touching);
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 1f, 1f, 0));
        assertFalse(tracker.touching);
    }
}
