package com.lanmelor;

/** Written from its callers. */

public class ChapterListFragment extends androidx.fragment.app.Fragment {
    public static com.lanmelor.ChapterListFragment.ReloadListener getReloadListener(com.lanmelor.ChapterListFragment arg0) {
        return null;
    }

    public static class ReloadListener {
        public static void onClick(android.view.View arg0) {
        }

    }

}
