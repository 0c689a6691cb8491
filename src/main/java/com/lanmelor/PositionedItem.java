/*
 * Holds a start index, a length and a load failure together; the static style field is shared by
 * all instances.
 */
package com.lanmelor;

import app.core.model.core.core.LoadFailure;

public class PositionedItem {

    public int startIndex;
    public int length;
    public LoadFailure loadFailure;


    public PositionedItem(int ofs, int len, LoadFailure failure) {
        startIndex = ofs;
        length = len;
        loadFailure = failure;
    }
    public static app.core.model.core.core.LoadFailure style;
}
