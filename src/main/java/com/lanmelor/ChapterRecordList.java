package com.lanmelor;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/** The chapters of a local text book, in file order. */

public class ChapterRecordList {
    public List<ChapterRecord> chapters = new ArrayList<>();

    /** The position of the chapter with this key (cid), or -1. */
    public int indexOfCid(String cid) {
        for (int i = 0; i < chapters.size(); i++) {
            if (TextUtils.equals(chapters.get(i).key, cid)) {
                return i;
            }
        }
        return -1;
    }

    /** The position of the first chapter with this heading, or -1. */
    public int indexOfChapter(String title) {
        for (int i = 0; i < chapters.size(); i++) {
            if (TextUtils.equals(chapters.get(i).text, title)) {
                return i;
            }
        }
        return -1;
    }

    public int size() {
        return chapters.size();
    }

    public com.lanmelor.ChapterRecord getChapter(int index) {
        if (index < 0 || index >= chapters.size()) {
            return null;
        }
        return chapters.get(index);
    }

    public void add(ChapterRecord record) {
        chapters.add(record);
    }

    public void clear() {
        chapters.clear();
    }

}
