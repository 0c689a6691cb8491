/*
 * Records float values into one ValueSeries per string key, only while enabled is true; the first
 * value recorded for a key creates its series. The class also holds a set of objects and a
 * comparator that orders name–score pairs by score.
 */
package com.lanmelor;

import android.util.Pair;

import androidx.collection.ArraySet;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ValueRecorder {

    /**
     * Whether to record values.
     */
    public boolean enabled = false;

    public final Set<Object> objects = new ArraySet<>();

    public final Map<String, ValueSeries> series = new HashMap<>();

    /**
     * When recording is disabled, it returns before any lookup, so no empty series is created.
     */
    public void record(String filename1, float value) {
        if (!enabled) {
            return;
        }

        ValueSeries values = series.get(filename1);
        if (values == null) {
            values = new ValueSeries();
            series.put(filename1, values);
        }

        values.add(value);

        if (filename1.equals("__container")) {
            for (Object obj : objects) {
            }
        }
    }

    /**
     * Sorts by score, highest first, e.g. 0.9 comes before 0.4; equal scores give 0, and so does
     * any comparison with NaN, since both tests are false.
     */
    public final Comparator<Pair<String, Float>> scoreComparator = new Comparator<Pair<String, Float>>() {
        @Override
        public int compare(Pair<String, Float> o1, Pair<String, Float> o2) {
            final float s1 = o1.second;
            final float s2 = o2.second;
            if (s2 > s1) {
                return 1;
            } else if (s1 > s2) {
                return -1;
            }
            return 0;
        }
    };

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
