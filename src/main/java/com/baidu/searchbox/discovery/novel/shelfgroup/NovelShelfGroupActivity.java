package com.baidu.searchbox.discovery.novel.shelfgroup;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.novelaarmerge.R;
import com.lanmelor.BookShelfItemInfo;
import com.lanmelor.ShelfDao;
import com.lanmelor.ShelfEntry;
import com.lanmelor.ShelfManager;
import com.lanmelor.StatsReporter2;

import java.util.ArrayList;
import java.util.List;

/**
 * A bookshelf group's screen (written from its callers): the group's name ("group_name", as
 * StatsReporter2.startGroupActivity hands it in) over the books the shelf store keeps in the group
 * ("group_id": ShelfManager.getGroupItems), or the empty group's words when it holds none.
 */
public class NovelShelfGroupActivity extends Activity {
    /** The group's books, in the shelf's order. */
    public List<BookShelfItemInfo> books = new ArrayList<>();
    public ListView listView;
    public TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.novel_shelf_group_activity);
        listView = (ListView) findViewById(R.id.novel_shelf_group_list);
        emptyView = (TextView) findViewById(R.id.novel_shelf_group_empty);
        // The edit entry opens the group's edit screen (rename, delete), which answers with 102.
        findViewById(R.id.novel_shelf_group_edit).setOnClickListener(v -> StatsReporter2.startGroupEditActivity(this,
                true, true, getIntent().getStringExtra("group_id"),
                ((TextView) findViewById(R.id.novel_shelf_group_name)).getText().toString()));
    }

    /** Shown again (back from the edit screen): a deleted group closes this screen, else it shows the group as stored. */
    @Override
    protected void onResume() {
        super.onResume();
        ShelfEntry group = ShelfDao.getInstance().queryById(getIntent().getStringExtra("group_id"));
        if (group == null) {
            finish();
        } else {
            load(group.name);
        }
    }

    public void load(String name) {
        ((TextView) findViewById(R.id.novel_shelf_group_name)).setText(name);
        // The store answers null for a group it doesn't know or one without books.
        List<BookShelfItemInfo> items = ShelfManager.getInstance().getGroupItems(getIntent().getStringExtra("group_id"));
        books = items != null ? items : new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (BookShelfItemInfo book : books) {
            names.add(String.valueOf(book.mBookName));
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        emptyView.setVisibility(books.isEmpty() ? View.VISIBLE : View.GONE);
    }

    // The group's edit listeners (ShelfGroupClickListener, ShelfGroupClickListener2) call the
    // members below; nothing makes those listeners, and this screen only lists the group.

    public static void exitEditMode(NovelShelfGroupActivity arg0) {
    }

    public static void applyMode(NovelShelfGroupActivity arg0, Object arg1) {
    }

    public static Object getMode(NovelShelfGroupActivity arg0) {
        return null;
    }

    public static Object getReportContext(NovelShelfGroupActivity arg0) {
        return null;
    }

    public static Object getReportPage(NovelShelfGroupActivity arg0) {
        return null;
    }

    public static Object getReportSource(NovelShelfGroupActivity arg0) {
        return null;
    }
}
