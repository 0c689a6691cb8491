package com.lanmelor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;
import com.example.novelaarmerge.R;

import app.app.reader.novel.download.app.status.DownloadStatus2;
import novel.download.list.DownloadListAdapter;

/**
 * A chapter row of the download list (view type 2): the chapter's number and its selection icon;
 * a click checks or unchecks the chapter in its group, as the interval cell does for a group.
 */
public class DownloadChapterHolder extends DownloadItemHolder {
    public final ImageView leftIcon;
    public final TextView titleView;
    public ChapterInfo item;

    public DownloadChapterHolder(NovelDownloadListActivity activity, DownloadListAdapter adapter, ViewGroup parent,
                                 LayoutInflater inflater, int layoutResId) {
        super(activity, adapter, parent, layoutResId, inflater);
        this.leftIcon = (ImageView) this.itemView.findViewById(R.id.left_icon);
        this.titleView = (TextView) this.itemView.findViewById(R.id.title_content);
    }

    @Override
    public void bindItem(int position, SlotInfo data) {
        if (!(data instanceof ChapterInfo)) {
            return;
        }
        this.item = (ChapterInfo) data;
        this.titleView.setText(String.format(this.activity.getResources().getString(
                R.string.novel_download_list_chapter_cell_title), this.item.index + 1));
        this.titleView.setTextColor(NovelUtils4.getColorById(R.color.GC1));
        updateSelectIcon();
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.toggleItem(true, item, item.group);
            }
        });
    }

    /** The icon of the chapter's selection state, as DownloadIntervalCell draws a group's. */
    public final void updateSelectIcon() {
        if (this.item.status == DownloadStatus2.STATUS_YES_CHECK) {
            this.leftIcon.setBackground(NovelUtils4.getDrawableById(R.drawable.novel_download_chapters_all_select));
        } else if (this.item.status == DownloadStatus2.STATUS_NO_CHECK) {
            this.leftIcon.setBackground(NovelUtils4.getDrawableById(R.drawable.novel_download_chapters_not_select));
        } else if (this.item.status == DownloadStatus2.STATUS_DOWNLOADED) {
            this.leftIcon.setBackground(NovelUtils4.getDrawableById(R.drawable.novel_download_chapters_all_downloaded));
        } else if (this.item.status == DownloadStatus2.STATUS_CANT_NOT_CHECK) {
            this.leftIcon.setBackground(NovelUtils4.getDrawableById(R.drawable.novel_download_chapters_cant_not_select));
        }
    }
}
