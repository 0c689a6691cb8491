package com.lanmelor;

/** Written from its callers. */

public class BackPressHandler {
    public static com.lanmelor.BackPressHandler.LoadingView getLoadingView(com.lanmelor.BackPressHandler arg0) {
        return null;
    }

    public static void setLoading(com.lanmelor.BackPressHandler arg0, boolean arg1) {
    }

    public Object sender;
    public void showDialog(Object arg0, String arg1) {
    }

    /** Shows the text in the view (TextReadRunnable applies captured text this way). */
    public static void applyText(android.widget.TextView view, CharSequence text) {
        view.setText(text);
    }

    public static class LoadingView {
        public static void setVisibility(int arg0) {
        }

    }

}
