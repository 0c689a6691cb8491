package com.lanmelor;

import reader.engine.chapter.loader.result.LoadFailure;

/**
 * A span given by start index and length, paired with a load failure.
 */
public class PositionedItem {

    public int startIndex;
    public int length;
    public LoadFailure loadFailure;


    public PositionedItem(int ofs, int len, LoadFailure failure) {
        startIndex = ofs;
        length = len;
        loadFailure = failure;
    }
}
