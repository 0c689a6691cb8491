/*
 * Keeps text1 as title and text2 as author; cover starts null and x, y and text3 go unused.
 */
package com.lanmelor;

import android.graphics.Bitmap;

public class CoverInfo {

    public Bitmap cover;
    public final String title;
    public final String author;

    public CoverInfo(int x, int y, String text1, String text2, String text3) {
        this.title = text1;
        this.author = text2;
    }
}
