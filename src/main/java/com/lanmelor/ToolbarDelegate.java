package com.lanmelor;

import android.view.View;
import android.view.Window;

/**
 * The toolbar's state that its home button reads: the toolbar view, the home title, the window
 * callback that hears menu selections, and whether home is enabled.
 */
public class ToolbarDelegate {
    public View toolbarView;
    public CharSequence homeTitle;
    public Window.Callback windowCallback;
    public boolean homeEnabled;
}
