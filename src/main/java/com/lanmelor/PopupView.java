/*
 * Popup ad API that adds a listener, a title and three show overloads to BaseAdApi.
 */
package com.lanmelor;

import android.app.Activity;

public interface PopupView extends BaseAdApi {
    void setListener(AdListener adListener);

    void setTitle(String str);

    void show();

    void show(Activity activity);

    void show(Activity activity, String str);
}
