/*
 * Runnable that hides the reader's layout while leaving its space in place.
 */
package com.lanmelor;

import android.view.View;
import android.widget.RelativeLayout;

import org.geometerplus.android.fbreader.FBReader;

public class HideLayoutTask implements Runnable {

    public final FBReader reader;


    public HideLayoutTask(FrameUpdater frameUpdater,FBReader reader ) {
        this.reader = reader;
    }

    @Override
    public void run() {
        // A null layout means there is nothing to hide. INVISIBLE keeps the layout's space, unlike
        // GONE.
        RelativeLayout relativeLayout = reader.QF535ǊQF535ʺǊ();
        if (relativeLayout == null) return;
        relativeLayout.setVisibility(View.INVISIBLE);
    }
}
