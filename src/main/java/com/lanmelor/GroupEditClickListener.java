/*
 * Handles the confirm click on the shelf group edit screen. When at least one item is selected, it
 * sets result code 102 with the group id and selected count as extras; then it always closes the
 * activity.
 */
package com.lanmelor;

import android.content.Intent;
import android.view.View;

import com.baidu.searchbox.discovery.novel.shelfgroup.NovelShelfGroupEditActivity;

public class GroupEditClickListener implements View.OnClickListener {
    public final NovelShelfGroupEditActivity activity;
    public GroupEditClickListener(NovelShelfGroupEditActivity novelShelfGroupEditActivity) {
        this.activity = novelShelfGroupEditActivity;
    }

    @Override
    public void onClick(View view) {
        if (NovelShelfGroupEditActivity.getSelectedItems(this.activity) != null && NovelShelfGroupEditActivity.getSelectedItems(this.activity).size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("group_id", NovelShelfGroupEditActivity.getGroupId(this.activity));
            intent.putExtra("group_selected_count", NovelShelfGroupEditActivity.getSelectedItems(this.activity).size());
            this.activity.setResult(102, intent);
        }
        // finish runs even with nothing selected, so the caller then gets no 102 result from this
        // click.
        this.activity.finish();
    }
}
