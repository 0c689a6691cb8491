/*
 * Keeps the FBReader it was built with and answers the menu animation callback with an empty
 * method.
 */
package com.lanmelor;

import com.baidu.searchbox.reader.view.BMenuView;

import org.geometerplus.android.fbreader.FBReader;

public class ReaderMenuListener2 implements BMenuView.MenuAnimationCallback {
    public final FBReader reader;

    public ReaderMenuListener2(FBReader reader) {
        this.reader = reader;
    }

    @Override
    public void BfwkOQĀBfwkOQबĀ() {
    }
}
