/*
 * Keeps two bounded lists, one of book records and one of strings. Each list is locked on its own
 * monitor, so adding to one never waits on the other.
 */
package com.lanmelor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;

public class LimitedRecordQueue {
    public final LinkedList<BookRecord> records = new LinkedList<>();
    public final LinkedList<String> strings = new LinkedList<>();

    /**
     * The copy and the clear happen under one lock, so each record is handed out exactly once;
     * returns how many records were moved.
     */
    public int drainRecords(ArrayList<BookRecord> list) {
        synchronized(records) {
            int result = records.size();
            list.addAll(records);
            records.clear();
            return result;
        }
    }

    public void addRecord(BookRecord record) {
        synchronized(records) {
            // At 301 records the oldest is dropped before the add, so the list stays at 301; for
            // example 301 → 300 → 301.
            if(records.size() > 300) {
                records.poll();
            }
            records.add(record);
        }
    }

    public void addStrings(String[] events) {
        synchronized(strings) {
            // The whole array is added and then the oldest strings are dropped, so the list tops
            // out at 301.
            strings.addAll(Arrays.asList(events));
            while(strings.size() > 301) {
                strings.poll();
            }
        }
    }
}
