/*
 * Shows the pay menu layout in a full-screen, focusable popup with a transparent background. The
 * popup takes soft-keyboard input and resizes for it. The popup and its TtsPayPopup callback are
 * passed to a click listener on the mask view and to a key listener on the content view.
 */
package com.lanmelor;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PayMenuPopup extends PopupWindow {
    public final TtsPayPopup callback;

    public PayMenuPopup(TtsPayPopup callback, View view) {
        super(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        this.callback = callback;
        ViewGroup dialogView = (ViewGroup) LayoutInflater.from(view.getContext())
                .inflate(com.example.novelaarmerge.R.layout.novel_pay_menu_layout, null, false);
        this.setContentView(dialogView);
        this.setTouchable(true);
        this.setFocusable(true);
        // The content view must be focusable in touch mode for its OnKeyListener to receive key
        // events while the user is touching the screen.
        getContentView().setFocusableInTouchMode(true);
        setInputMethodMode(INPUT_METHOD_NEEDED);
        // ADJUST_RESIZE shrinks the window to fit the keyboard, and STATE_VISIBLE asks for the
        // keyboard to show when the popup gains focus.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        this.setBackgroundDrawable(new ColorDrawable(NovelUtils4.getColorById(com.example.novelaarmerge.R.color.novel_transparent)));
        this.setOutsideTouchable(true);
        dialogView.findViewById(com.example.novelaarmerge.R.id.mask).setOnClickListener(new DialogDismissListener(this, callback));
        getContentView().setOnKeyListener(new KeyDismissListener(this, callback));
    }
}
