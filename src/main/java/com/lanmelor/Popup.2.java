package com.lanmelor;

import android.content.Context;

/**
 * Implementations provide both show variants: with and without a Context.
 */
public interface Popup extends BaseAdApi {
    void show(Context context);
    void setText(String text);
    void setListener(BaseView2 listener);
    void show();
    void showWithText(Context context, String text);
}
