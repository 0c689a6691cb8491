/*
 * Passes each TextWatcher event to every watcher that EditTextWrapper.getTextWatchers returns for
 * the wrapped instance, in that list's order. It is a single TextWatcher itself, so registering it
 * once forwards all three event kinds.
 */
package com.lanmelor;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.searchbox.novel.common.ui.bdview.customs.EditTextWrapper;

import java.util.List;

public class TextWatcherDispatcher implements TextWatcher {

    /**
     * The wrapper whose watcher list is read on every event. It is fixed at construction.
     */
    public final EditTextWrapper wrapper;

    public TextWatcherDispatcher(EditTextWrapper editTextWrapper) {
        this.wrapper = editTextWrapper;
    }

    @Override
    // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // The list is fetched again for each event, so a watcher added or removed between events
        // takes effect at the next event.
        for (TextWatcher textWatcher : EditTextWrapper.getTextWatchers(this.wrapper)) {
            textWatcher.afterTextChanged(editable);
        }
    }

    @Override
    // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // The arguments are passed through unchanged, so every watcher sees the same start, count
        // and after values.
        for (TextWatcher textWatcher : EditTextWrapper.getTextWatchers(this.wrapper)) {
            textWatcher.beforeTextChanged(charSequence, i, i2, i3);
        }
    }

    @Override
    // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        for (TextWatcher textWatcher : EditTextWrapper.getTextWatchers(this.wrapper)) {
            textWatcher.onTextChanged(charSequence, i, i2, i3);
        }
    }
}
