package com.baidu.searchbox.novel.common.ui.bdview.customs;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.lanmelor.TextWatcherDispatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * An EditText that keeps its text watchers in its own list: one {@link TextWatcherDispatcher}
 * hands every change to each of them in order.
 */
public class EditTextWrapper extends EditText {
    private final List<TextWatcher> textWatchers = new ArrayList<>();

    public EditTextWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.addTextChangedListener(new TextWatcherDispatcher(this));
    }

    public static List<TextWatcher> getTextWatchers(EditTextWrapper wrapper) {
        return wrapper.textWatchers;
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        textWatchers.add(watcher);
    }

    @Override
    public void removeTextChangedListener(TextWatcher watcher) {
        if (!textWatchers.remove(watcher)) {
            super.removeTextChangedListener(watcher);
        }
    }
}
