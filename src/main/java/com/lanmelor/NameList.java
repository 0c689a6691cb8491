/*
 * Holds a list of names; the cache argument is not kept.
 */
package com.lanmelor;

import java.util.ArrayList;

public class NameList {
    public ArrayList<String> names;

    public NameList(ChapterCache chapterCache, ArrayList names) {
        this.names = names;
    }
}
