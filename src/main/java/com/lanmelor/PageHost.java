/*
 * Host component that also gives access to its intent and activity, and lets callers finish it or
 * check whether it is finishing.
 */
package com.lanmelor;

import android.app.Activity;
import android.content.Intent;

public interface PageHost extends HostComponent {
    Intent getIntent();
    Activity getActivity();
    void finish();
    boolean isFinishing();
}
