/*
 * Forwards clicks to the float view's own click listener, if one is set, and passes the float view
 * rather than the clicked view.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.novel.reader.tts.widget.VoiceMenuFloatView;

public class VoiceMenuClickListener implements View.OnClickListener {

    public final VoiceMenuFloatView view;

    public VoiceMenuClickListener(VoiceMenuFloatView view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        if (this.view.clickListener != null) {
            this.view.clickListener.onClick(this.view);
        }
    }
}
