package com.lanmelor;

/** Written from its callers. */

public class InflaterCallback {
    /** The activity the preferences are shown in, and the request code its results come back with. */
    public android.app.Activity activity;
    public int requestCode;

    public InflaterCallback() {
    }

    public InflaterCallback(android.app.Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }
    public void attach(com.lanmelor.BasePreferenceFragment arg0) {
    }

    public void onActivityResult(int arg0, int arg1, android.content.Intent arg2) {
    }

    public Object fragment;
    public void onStop() {
    }

    public com.baidu.searchbox.story.widget.setting.PreferenceScreen screen;
    public android.content.Context context;
    public void setUpdating(boolean arg0) {
    }

    /** The name of the settings preferences: the package's default preferences. */
    public static String getPreferencesName(android.content.Context context) {
        return context.getPackageName() + "_preferences";
    }

    /** Dialogs the settings screens show, dismissed when the screens go away. */
    public java.util.List<android.content.DialogInterface> dialogs = new java.util.ArrayList<>();

    public void addDialog(android.content.DialogInterface dialog) {
        dialogs.add(dialog);
    }

    public void removeDialog(android.content.DialogInterface dialog) {
        dialogs.remove(dialog);
    }

}
