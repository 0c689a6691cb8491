/*
 * Forwards a cancel to the object that an FBReader static accessor returns for the held reader,
 * and does nothing when that accessor returns null.
 */
package com.lanmelor;

import org.geometerplus.android.fbreader.FBReader;

public class ReaderCancelListener2 implements CancelListener {
    public final FBReader reader;

    public ReaderCancelListener2(FBReader reader) {
        this.reader = reader;
    }

    @Override
    public void onCancel() {
        if (FBReader.LolwPǎLolwPΊǎ(this.reader) != null) {
            FBReader.LolwPǎLolwPΊǎ(this.reader).onCancel();
        }

    }
}
