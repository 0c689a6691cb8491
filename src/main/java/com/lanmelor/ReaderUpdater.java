package com.lanmelor;

import org.geometerplus.android.fbreader.FBReader;

/**
 * When run, it checks the reader. If the reader is non-null and its first method returns true, it
 * calls two further reader methods in that order.
 */
public final class ReaderUpdater implements Runnable {
    public final FBReader reader;

    public ReaderUpdater(FBReader reader) {
        this.reader = reader;
    }

    @Override
    public void run() {
        if (this.reader != null && this.reader.RiXDvȅRiXDvତȅ()) {
            this.reader.q7bdNǄq7bdNಆǄ();
            this.reader.ufON0ƩufON0ଟƩ();
        }
    }
}
