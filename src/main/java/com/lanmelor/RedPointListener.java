/*
 * Callback that receives MenuItemData through accept, its only abstract method; every other method
 * has a default that does nothing or returns null or zero.
 */
package com.lanmelor;

public interface RedPointListener {
    void accept(MenuItemData menuItemData);
    default RedPointListener getInstance() {
        return null;
    }

    default int getTabMode() {
        return 0;
    }

    default void logDebug(String arg0, String arg1) {
    }

    default void putInt(String arg0, int arg1) {
    }

    default void putBoolean(String arg0, boolean arg1) {
    }

    default void openHijackBook(boolean arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
    }

    /**
     * openHijackBook and getString are overloaded on the first parameter's type: boolean or long,
     * and Object or String.
     */
    default void openHijackBook(long arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
    }

    default com.lanmelor.ToastHelper getString(Object arg0, String arg1) {
        return null;
    }

    default com.lanmelor.ToastHelper getString(String arg0, String arg1) {
        return null;
    }
}
