package com.baidu.searchbox.discovery.novel.shelfgroup;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.novelaarmerge.R;
import com.lanmelor.BookShelfItemInfo;
import com.lanmelor.FinishActivityRunnable;
import com.lanmelor.GroupEditClickListener;
import com.lanmelor.NovelUtility;
import com.lanmelor.ShelfDao;
import com.lanmelor.ShelfEntry;
import com.lanmelor.ShelfGroupDeleteListener;
import com.lanmelor.ShelfGroupEditClickListener;
import com.lanmelor.ShelfGroupEditTask;
import com.lanmelor.ShelfManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A bookshelf group's edit screen (written from its callers and its pieces): started by
 * StatsReporter2.startGroupEditActivity with "group_id" and "group_name". The rename button
 * toggles the name field (ShelfGroupEditClickListener), whose second tap stores the new name; the
 * group's books are listed to be checked; delete asks first (ShelfGroupDeleteListener), then takes
 * the books out of the group (ShelfGroupEditTask), removes the group and closes
 * (FinishActivityRunnable); done (GroupEditClickListener) closes with result 102 when books are
 * checked.
 */
public class NovelShelfGroupEditActivity extends Activity {
    public String groupId;
    public TextView titleView;
    public EditText nameView;
    public Button renameButton;
    public ListView listView;
    /** The group's books, in the list's order. */
    public List<BookShelfItemInfo> books = new ArrayList<>();
    /** The checked books. */
    public List<Object> selectedItems = new ArrayList<>();
    public boolean editMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.novel_shelf_group_edit_activity);
        groupId = getIntent().getStringExtra("group_id");
        titleView = (TextView) findViewById(R.id.novel_shelf_group_edit_title);
        titleView.setText(getIntent().getStringExtra("group_name"));
        nameView = (EditText) findViewById(R.id.novel_shelf_group_edit_name);
        renameButton = (Button) findViewById(R.id.novel_shelf_group_edit_rename);
        renameButton.setOnClickListener(new ShelfGroupEditClickListener(this));
        listView = (ListView) findViewById(R.id.novel_shelf_group_edit_list);
        List<BookShelfItemInfo> items = ShelfManager.getInstance().getGroupItems(groupId);
        if (items != null) {
            books = items;
        }
        List<String> names = new ArrayList<>();
        for (BookShelfItemInfo book : books) {
            names.add(String.valueOf(book.mBookName));
        }
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            BookShelfItemInfo book = books.get(position);
            if (listView.isItemChecked(position)) {
                selectedItems.add(book);
            } else {
                selectedItems.remove(book);
            }
        });
        findViewById(R.id.novel_shelf_group_edit_delete).setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage(R.string.novel_shelf_group_edit_delete_confirm)
                .setPositiveButton(R.string.novel_shelf_edit_delete, new ShelfGroupDeleteListener(this))
                .setNegativeButton(android.R.string.cancel, null)
                .show());
        findViewById(R.id.novel_shelf_group_edit_done).setOnClickListener(new GroupEditClickListener(this));
    }

    /**
     * Enters edit mode with the name field open; leaving it stores the typed name for the group
     * (the store refuses an empty name or one another group has: the field stays open).
     */
    public static void toggleEditMode(NovelShelfGroupEditActivity activity) {
        if (!activity.editMode) {
            activity.editMode = true;
            activity.nameView.setText(activity.titleView.getText());
            activity.nameView.setVisibility(View.VISIBLE);
            activity.renameButton.setText(R.string.novel_shelf_group_edit_save);
            return;
        }
        String name = activity.nameView.getText().toString().trim();
        ShelfEntry group = ShelfDao.getInstance().queryById(activity.groupId);
        if (TextUtils.isEmpty(name) || group == null
                || !ShelfManager.getInstance().updateItemInfo(activity.groupId, name, group.desc)) {
            return;
        }
        activity.editMode = false;
        activity.titleView.setText(name);
        activity.nameView.setVisibility(View.GONE);
        activity.renameButton.setText(R.string.novel_shelf_group_edit_rename);
    }

    /**
     * Deletes the group on a worker: its books leave the group (they stand on the shelf again),
     * then the group is removed and the screen closes.
     */
    public static void confirmDelete(NovelShelfGroupEditActivity activity) {
        ShelfEntry group = ShelfDao.getInstance().queryById(activity.groupId);
        List<String> bookKeys = new ArrayList<>();
        if (group != null && !TextUtils.isEmpty(group.tags)) {
            bookKeys.addAll(Arrays.asList(group.tags.split(";")));
        }
        ShelfGroupEditTask ungroup = new ShelfGroupEditTask(activity, bookKeys);
        Handler ui = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            ungroup.run();
            ShelfDao.getInstance().remove(NovelUtility.getDeviceCuid(), activity.groupId,
                    () -> ui.post(new FinishActivityRunnable(activity)));
        }).start();
    }

    public static List<Object> getSelectedItems(NovelShelfGroupEditActivity activity) {
        return activity.selectedItems;
    }

    public static String getGroupId(NovelShelfGroupEditActivity activity) {
        return activity.groupId;
    }
}
