/*
 * Saves the current text style's font size to the "sp_novel" preferences when an activity is
 * available. It gives a dirty current page state 2, then has the presenter's book controller redo
 * the layout and notifies the presenter of the size change.
 */
package com.lanmelor;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import reader.model.PageItem;
import app.reader.presenter.ReaderPresenter;

public class FontSizeAction extends ConditionalAction {

    public FontSizeAction(ReaderPresenter target, int viewId) {
        super(target);
    }

    @Override
    public void execute(Object... params) {
        int fontSize = StyleManager.getInstance().textStyle.getFontSize();
        Activity activity = ReaderUtility.getCurrentActivity();
        if (activity != null) {
            SharedPreferences sp = activity.getSharedPreferences("sp_novel", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("now_text_size_sp", fontSize);
            // apply writes asynchronously, so the layout refresh below does not wait on disk.
            editor.apply();
        }
        PageItem currentPage = ReaderUtility.getCurrentChapter();
        if (currentPage != null && currentPage.dirty) {
            currentPage.state = 2;
        }
        target.bookController.refreshLayout();
        target.onFontSizeChanged();
    }
}
