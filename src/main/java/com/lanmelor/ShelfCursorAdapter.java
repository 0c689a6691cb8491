/*
 * Adapts cursor rows to the multi-choice items of an alert dialog list. newView inflates the
 * controller's multi-choice item layout, and bindView sets that item's text1 CheckedTextView from
 * the label column and marks the row checked in the list. Both column indexes are resolved once in
 * the constructor and reused for every row.
 */
package com.lanmelor;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.CursorAdapter;

import androidx.novel.appcompat.app.AlertController;

/**
 * @功能: 通过CursorAdapter为ListView提供指定数据
 */
public class ShelfCursorAdapter extends CursorAdapter {

    public final AlertController.AlertParams alertParams;
    public final AlertController.RecycleListView listView;
    public final AlertController controller;
    public final int titleColumnIndex;
    public final int checkedColumnIndex;

    public ShelfCursorAdapter(AlertController.AlertParams alertParams, Context context,
                              Cursor cursor, boolean autoRequery,
                              AlertController.RecycleListView recycleListView,
                              AlertController alertController) {
        super(context, cursor, autoRequery);
        this.alertParams = alertParams;
        listView = recycleListView;
        controller = alertController;
        Cursor adapterCursor = getCursor();
        // getColumnIndexOrThrow raises IllegalArgumentException if either column named in
        // alertParams is absent, so a mismatched cursor fails here rather than during binding.
        titleColumnIndex = adapterCursor.getColumnIndexOrThrow(alertParams.mLabelColumn);
        checkedColumnIndex = adapterCursor.getColumnIndexOrThrow(alertParams.mIsCheckedColumn);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((CheckedTextView) view.findViewById(android.R.id.text1)).
                setText(cursor.getString(titleColumnIndex));
        // Only a stored value of exactly 1 checks the row; 0 or any other integer unchecks it.
        listView.setItemChecked(cursor.getPosition(), cursor.getInt(checkedColumnIndex) == 1);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        return alertParams.mInflater.inflate(controller.mMultiChoiceItemLayout, viewGroup, false);
    }
}
