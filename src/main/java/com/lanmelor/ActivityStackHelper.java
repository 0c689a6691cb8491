package com.lanmelor;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * Shows the activity's fragment stack for debugging: with a mode other than 0 it logs the stack
 * after creation and on every back press.
 */
public class ActivityStackHelper {
    private static final String TAG = "Fragmentation";
    public FragmentActivity activity;
    private int mode;
    private String title;

    public ActivityStackHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    public void onCreate(int mode) {
        this.mode = mode;
    }

    public void onPostCreate(int mode) {
        this.mode = mode;
        logStack();
    }

    public void onBackPressed() {
        logStack();
    }

    public void onDestroy() {
        activity = null;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private void logStack() {
        if (mode == 0 || activity == null) {
            return;
        }
        StringBuilder sb = new StringBuilder(title == null ? activity.getClass().getSimpleName() : title);
        append(sb, activity.getSupportFragmentManager().getFragments(), 1);
        Log.i(TAG, sb.toString());
    }

    private void append(StringBuilder sb, List<Fragment> fragments, int depth) {
        for (Fragment f : fragments) {
            sb.append('\n');
            for (int i = 0; i < depth; i++) {
                sb.append("  ");
            }
            sb.append(f.getClass().getSimpleName());
            if (f.isAdded()) {
                append(sb, f.getChildFragmentManager().getFragments(), depth + 1);
            }
        }
    }
}
