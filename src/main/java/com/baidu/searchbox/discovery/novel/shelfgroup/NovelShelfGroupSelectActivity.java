package com.baidu.searchbox.discovery.novel.shelfgroup;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.novelaarmerge.R;
import com.lanmelor.BookShelfItemInfo;
import com.lanmelor.NovelShelfManager;
import com.lanmelor.ShelfEntry;
import com.lanmelor.ShelfManager;

import java.util.ArrayList;
import java.util.List;

import novel.core.shelf.ui.home.bookshelf.ShelfAdapter;

/**
 * Puts the books checked on the shelf's edit screen into a group (written from its caller,
 * StatsReporter2.startSelectActivity): lists the shelf store's groups by name, and a tap on one
 * moves the checked books of the shelf adapter the edit screen holds (NovelShelfManager.editAdapter)
 * into that group (ShelfManager.regroupItems), reloads the shelf's rows and closes.
 */
public class NovelShelfGroupSelectActivity extends Activity {
    /** The shelf store's groups, in the list's order. */
    public List<ShelfEntry> groups = new ArrayList<>();
    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.novel_shelf_group_select_activity);
        listView = (ListView) findViewById(R.id.novel_shelf_group_select_list);
        // The store answers null when the device has no group.
        List<ShelfEntry> stored = ShelfManager.getInstance().getShelfItems();
        if (stored != null) {
            groups = stored;
        }
        List<String> names = new ArrayList<>();
        for (ShelfEntry group : groups) {
            names.add(group.name);
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            ShelfAdapter adapter = (ShelfAdapter) NovelShelfManager.editAdapter;
            if (adapter != null) {
                List<String> bookKeys = new ArrayList<>();
                for (BookShelfItemInfo book : adapter.getItems()) {
                    if (adapter.checkedItems.contains(book)) {
                        bookKeys.add(book.gid);
                    }
                }
                ShelfManager.getInstance().regroupItems(groups.get(position).key, bookKeys);
                adapter.clearChecked();
                adapter.refresh(true);
            }
            finish();
        });
    }
}
