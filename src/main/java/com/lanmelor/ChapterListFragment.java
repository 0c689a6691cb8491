package com.lanmelor;

/** Written from its callers. */

public class ChapterListFragment extends androidx.fragment.app.Fragment {
    public static boolean getReloadListener(com.lanmelor.ChapterListFragment arg0) {
        return false;
    }

}
