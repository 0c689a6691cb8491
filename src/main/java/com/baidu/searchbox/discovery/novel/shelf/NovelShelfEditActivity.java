package com.baidu.searchbox.discovery.novel.shelf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.novelaarmerge.R;
import com.lanmelor.BookDatabase2;
import com.lanmelor.BookShelfItemInfo;
import com.lanmelor.NovelShelfManager;
import com.lanmelor.ShelfDeleteListener;
import com.lanmelor.ShelfEditClickListener2;
import com.lanmelor.StatsReporter2;

import java.util.ArrayList;
import java.util.List;

import novel.core.shelf.ui.home.bookshelf.ShelfAdapter;

/**
 * The bookshelf's edit screen (written from its callers): lists the books of the shelf adapter the
 * tab hands over in NovelShelfManager.editAdapter with a check on each, and deletes the checked
 * ones after a confirm dialog or puts them into a group (NovelShelfGroupSelectActivity). The book
 * long-pressed on the shelf ("default_select_gid") starts checked.
 */
public class NovelShelfEditActivity extends Activity {
    public ShelfAdapter adapter;
    public ListView listView;
    public TextView emptyView;
    public View deleteButton;
    public View moveButton;
    public BooksAdapter booksAdapter;

    /** The shelf adapter's refreshes (which the dialog listeners call) redraw this list too. */
    public final RecyclerView.AdapterDataObserver shelfObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            booksAdapter.notifyDataSetChanged();
            updateEmptyState(NovelShelfEditActivity.this);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = (ShelfAdapter) NovelShelfManager.editAdapter;
        if (adapter == null) {
            finish();
            return;
        }
        setContentView(R.layout.novel_shelf_edit_activity);
        listView = (ListView) findViewById(R.id.novel_shelf_edit_list);
        emptyView = (TextView) findViewById(R.id.novel_shelf_edit_empty);
        deleteButton = findViewById(R.id.novel_shelf_edit_delete);
        moveButton = findViewById(R.id.novel_shelf_edit_move);

        adapter.clearChecked();
        long selectGid = getIntent().getLongExtra("default_select_gid", -1L);
        for (BookShelfItemInfo item : adapter.getItems()) {
            if (item.mGid == selectGid) {
                adapter.checkedItems.add(item);
            }
        }

        booksAdapter = new BooksAdapter();
        listView.setAdapter(booksAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Object item = booksAdapter.getItem(position);
            if (!adapter.checkedItems.remove(item)) {
                adapter.checkedItems.add(item);
            }
            booksAdapter.notifyDataSetChanged();
            updateEmptyState(this);
        });
        listView.setSelection(getIntent().getIntExtra("first_visible_view_pos", 0));
        adapter.registerAdapterDataObserver(shelfObserver);

        deleteButton.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage(R.string.novel_shelf_edit_delete_confirm)
                .setPositiveButton(R.string.novel_shelf_edit_delete, new ShelfEditClickListener2(this))
                .setNegativeButton(android.R.string.cancel, new ShelfDeleteListener(this))
                .show());
        // The checked books go into a group chosen on the select screen.
        moveButton.setOnClickListener(v -> StatsReporter2.startSelectActivity(this));
        findViewById(R.id.novel_shelf_edit_done).setOnClickListener(v -> exitEditMode(this));
        updateEmptyState(this);
    }

    @Override
    protected void onDestroy() {
        if (adapter != null && booksAdapter != null) {
            adapter.unregisterAdapterDataObserver(shelfObserver);
        }
        super.onDestroy();
    }

    /** Leaves the edit screen; the shelf reloads its list when it shows again. */
    public static void exitEditMode(com.baidu.searchbox.discovery.novel.shelf.NovelShelfEditActivity arg0) {
        arg0.finish();
    }

    public static void updateEmptyState(com.baidu.searchbox.discovery.novel.shelf.NovelShelfEditActivity arg0) {
        updateEmptyView(arg0);
    }

    /**
     * Takes each checked book off the shelf as the shelf tab's own deleteBook does (the row is
     * marked deleted, then the book's rows), and out of the shelf adapter's list.
     */
    public static void deleteSelectedItems(com.baidu.searchbox.discovery.novel.shelf.NovelShelfEditActivity arg0) {
        ShelfAdapter adapter = arg0.adapter;
        List<BookShelfItemInfo> kept = new ArrayList<>();
        for (BookShelfItemInfo item : adapter.getItems()) {
            if (adapter.checkedItems.contains(item)) {
                BookDatabase2.getInstance().markDeleted(item.mGid, true, item.downloadId > 0L);
                BookDatabase2.getInstance().removeBooks(item.mGid, item.mGid);
            } else {
                kept.add(item);
            }
        }
        adapter.rows.removeAll(adapter.checkedItems);
        adapter.clearChecked();
        adapter.items = kept;
    }

    /**
     * The empty view shows in place of the list once the shelf has no books; the delete and move
     * buttons work only while a book is checked.
     */
    public static void updateEmptyView(com.baidu.searchbox.discovery.novel.shelf.NovelShelfEditActivity arg0) {
        boolean empty = arg0.adapter.getItems().isEmpty();
        arg0.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        arg0.listView.setVisibility(empty ? View.GONE : View.VISIBLE);
        arg0.deleteButton.setEnabled(!arg0.adapter.checkedItems.isEmpty());
        arg0.moveButton.setEnabled(!arg0.adapter.checkedItems.isEmpty());
    }

    public static novel.core.shelf.ui.home.bookshelf.ShelfAdapter getAdapter(com.baidu.searchbox.discovery.novel.shelf.NovelShelfEditActivity arg0) {
        return arg0.adapter;
    }

    /** The shelf's books, each a checked row while it is in the shelf adapter's checked items. */
    public class BooksAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return adapter.getItems().size();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItems().get(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItems().get(position).mGid;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CheckedTextView row = (CheckedTextView) (convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
            BookShelfItemInfo item = adapter.getItems().get(position);
            row.setText(String.valueOf(item.mBookName));
            row.setChecked(adapter.checkedItems.contains(item));
            return row;
        }
    }
}
