package com.lanmelor;

import android.view.View;

/**
 * Callback for a tap on a chapter row of the TTS catalog, with the row's chapter index.
 */
public interface Tag3 {
    void onItemClick(View itemView, int position);
}
