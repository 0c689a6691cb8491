/*
 * Adds activity-style hooks to ContextProvider for lifecycle, window, key, intent, permission and
 * resource calls, plus convert and value. Default methods answer null or false, or do nothing. An
 * implementer must supply only the abstract methods.
 */
package com.lanmelor;

public interface Resolver extends ContextProvider {
    Object convert(Object view);
    Object value();
    default Object getApplicationContext() {
        return null;
    }

    default boolean isTaskRoot() {
        return false;
    }


    default void overridePendingTransition(int arg0, int arg1) {
    }


    /**
     * The default returns false for every activity.
     */
    default boolean interceptCreate(app.novel.reader.ReaderActivity arg0) {
        return false;
    }

    android.content.res.Resources getResources();

    void onMultiWindowModeChanged(boolean arg0);

    void onPostCreate(android.os.Bundle arg0);

    int checkSelfPermission(String arg0);

    void finish();

    void onAttachedToWindow();

    void onConfigurationChanged(android.content.res.Configuration arg0);

    void onCreate(android.os.Bundle arg0);

    void onDestroy();

    boolean onKeyDown(int arg0, android.view.KeyEvent arg1);

    void onNewIntent(android.content.Intent arg0);

    boolean shouldShowRequestPermissionRationale(String arg0);
}
