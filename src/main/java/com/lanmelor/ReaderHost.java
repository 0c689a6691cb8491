package com.lanmelor;

import android.app.Activity;
import android.content.Intent;

/**
 * Screen hosting the reader: its activity, launch intent, active state and finish.
 */
public interface ReaderHost {
    Activity getActivity();
    Intent getIntent();
    boolean isActive();
    void finish();
}
