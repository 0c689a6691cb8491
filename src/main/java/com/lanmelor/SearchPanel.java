package com.lanmelor;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Search input panel shown as a dialog: an input field, a submit button and a keyboard toggle.
 * Whoever builds the panel sets its views.
 */
public class SearchPanel extends Dialog {
    /**
     * Receives the submitted text.
     */
    public interface OnSubmitListener {
        void onSubmit(String text, boolean fromKeyboard);
    }

    public View submitButton;
    public EditText inputEditText;
    public View inputView;
    public ImageView keyboardIcon;
    public View keyboardButton;
    public OnSubmitListener submitListener;

    public SearchPanel(Context context) {
        super(context);
    }

    public static View getSubmitButton(SearchPanel panel) {
        return panel.submitButton;
    }

    public static OnSubmitListener getSubmitListener(SearchPanel panel) {
        return panel.submitListener;
    }

    public static EditText getInputEditText(SearchPanel panel) {
        return panel.inputEditText;
    }

    public static View getInputView(SearchPanel panel) {
        return panel.inputView;
    }

    public static ImageView getKeyboardIcon(SearchPanel panel) {
        return panel.keyboardIcon;
    }

    public static View getKeyboardButton(SearchPanel panel) {
        return panel.keyboardButton;
    }
}
