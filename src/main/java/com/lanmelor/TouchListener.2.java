package com.lanmelor;

import android.view.View;

/**
 * Receives the touched view together with its ViewItem2 entry.
 */
public interface TouchListener {
boolean onTouch(View view, ViewItem2 viewItem);
}
