package com.baidu.searchbox.discovery.novel.shelfgroup;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.example.novelaarmerge.R;
import com.lanmelor.ShelfManager;

/**
 * Creates a bookshelf group (written from its callers: StatsReporter2.startCreateGroupActivity,
 * from the shelf's menu): the name typed in becomes a new group of the shelf store
 * (ShelfManager.addItem), and the screen closes once it is stored. The store takes no empty name
 * and no name it already holds; the screen then stays open.
 */
public class NovelShelfCreateGroupActivity extends Activity {
    public EditText nameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.novel_shelf_create_group_activity);
        nameView = (EditText) findViewById(R.id.novel_shelf_create_group_name);
        findViewById(R.id.novel_shelf_create_group_done).setOnClickListener(v -> {
            if (ShelfManager.getInstance().addItem(nameView.getText().toString().trim(), "")) {
                finish();
            }
        });
    }
}
