/*
 * Shows one row of the novel download list that stands for a group of chapters, with a selection
 * icon, a chapter-range title and an expand icon. bindItem stores the ItemGroup, refreshes the
 * title, colours and icons, and attaches click listeners built from this holder. toggleStatus
 * flips a group between fully checked and unchecked and pushes the change to the adapter.
 * updateSelectIcon maps each selection status to its drawable.
 */
package com.lanmelor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;
import com.example.novelaarmerge.R;
import novel.download.list.DownloadListAdapter;
import app.app.reader.novel.download.app.status.DownloadStatus2;

import java.util.ArrayList;

public class DownloadIntervalCell extends DownloadItemHolder {
    public ViewGroup intervalCellContainer;
    public ImageView leftIcon;
    public View dividingLine;
    public TextView titleView;
    public ImageView rightIcon;
    /**
     * Holds the group from the last non-null bindItem; updateTitle and updateSelectIcon read it,
     * so they must not run before a bind.
     */
    public ItemGroup item;

    /**
     * Looks up the child views once, from the row view the superclass provides.
     */
    public DownloadIntervalCell(NovelDownloadListActivity activity, DownloadListAdapter adapter, ViewGroup container, LayoutInflater inflater, int viewType) {
        super(activity, adapter, container, viewType, inflater);
        this.intervalCellContainer = (ViewGroup)this.itemView.findViewById(R.id.novel_download_interval_cell_container);
        this.rightIcon = (ImageView)this.itemView.findViewById(R.id.right_icon);
        this.titleView = (TextView)this.itemView.findViewById(R.id.title_content);
        this.leftIcon = (ImageView)this.itemView.findViewById(R.id.left_icon);
        this.dividingLine = this.itemView.findViewById(R.id.novel_download_interval_cell__dividing_line);
    }

    /**
     * Groups that are already downloaded or marked as not checkable are left untouched. A checked
     * group becomes unchecked, and an unchecked, partly checked or null status becomes checked;
     * allSelect is true only in that second case. If an adapter is given, it then applies the
     * group state with setGroupChecked and resyncs its selected items.
     */
    public static void toggleStatus(ItemGroup interval, DownloadListAdapter adapter, boolean slidingSelect) {
        if (interval.status != DownloadStatus2.STATUS_CANT_NOT_CHECK && interval.status != DownloadStatus2.STATUS_DOWNLOADED) {
            boolean allSelect = false;
            if (interval.status == DownloadStatus2.STATUS_YES_CHECK) {
                interval.status = DownloadStatus2.STATUS_NO_CHECK;
            } else if (interval.status == null || interval.status == DownloadStatus2.STATUS_NO_CHECK || interval.status == DownloadStatus2.STATUS_PART_CHECK) {
                interval.status = DownloadStatus2.STATUS_YES_CHECK;
                allSelect = true;
            }

            if (adapter != null) {
                adapter.setGroupChecked(interval, slidingSelect, allSelect);
                adapter.syncSelectedItems();
            }
        }

    }

    @Override
    public void bindItem(int index, SlotInfo item) {
        // A null item binds nothing, so the holder keeps whatever it showed before.
        if (item == null) {
        } else {
            this.item = (ItemGroup)item;
            // The group's level is overwritten with the position passed in.
            this.item.level = index;
            this.updateTitle();
            this.updateColors();
            this.intervalCellContainer.setOnClickListener(new PreviousClickListener(this));
            this.leftIcon.setOnClickListener(new NextClickListener(this));
        }
    }

    /**
     * A null or unlisted status leaves the previous background in place.
     */
    public final void updateSelectIcon() {
        if (this.item.status == DownloadStatus2.STATUS_YES_CHECK) {
            this.leftIcon.setBackground(NovelUtils4.getDrawableById(R.drawable.novel_download_chapters_all_select));
        }
        else if (this.item.status == DownloadStatus2.STATUS_NO_CHECK) {
            this.leftIcon.setBackground(NovelUtils4.getDrawableById(R.drawable.novel_download_chapters_not_select));
        }
        else if (this.item.status == DownloadStatus2.STATUS_PART_CHECK) {
            this.leftIcon.setBackground(NovelUtils4.getDrawableById(R.drawable.novel_download_chapters_part_select));
        }
        else if (this.item.status == DownloadStatus2.STATUS_DOWNLOADED) {
            this.leftIcon.setBackground(NovelUtils4.getDrawableById(R.drawable.novel_download_chapters_all_downloaded));
        }
        else if (this.item.status == DownloadStatus2.STATUS_CANT_NOT_CHECK) {
            this.leftIcon.setBackground(NovelUtils4.getDrawableById(R.drawable.novel_download_chapters_cant_not_select));
        }
    }

    public final void updateColors() {
        this.dividingLine.setBackgroundColor(NovelUtils4.getColorById(R.color.GC34));
        this.intervalCellContainer.setBackgroundColor(NovelUtils4.getColorById(R.color.GC18));
        this.titleView.setTextColor(NovelUtils4.getColorById(R.color.GC1));
    }

    /**
     * Chapter indexes are zero-based and shown one-based, so a first index of 0 and a last of 9
     * give the interval title with 1 and 10; equal indexes use the single-chapter title. An empty
     * or null chapter list, or a null first or last entry, keeps the old title text, but the icons
     * below are still refreshed.
     */
    public final void updateTitle() {
        ArrayList chapters = this.item.items;
        ChapterInfo start;
        ChapterInfo end;
        if (chapters != null && chapters.size() > 0) {
            start = (ChapterInfo)chapters.get(0);
            end = (ChapterInfo)chapters.get(chapters.size() - 1);
            if (start != null && end != null) {
                int startIndex = start.index;
                int endIndex = end.index;
                String title;
                if (startIndex == endIndex) {
                    title = String.format(this.activity.getResources().getString(R.string.novel_download_list_chapter_cell_title), startIndex + 1);
                } else {
                    title = String.format(this.activity.getResources().getString(R.string.novel_download_list_interval_cell_duration), startIndex + 1, endIndex + 1);
                }

                this.titleView.setText(title);
            }
        }

        this.rightIcon.setImageDrawable(NovelUtils4.getDrawableById(this.item.expanded ? R.drawable.novel_download_chapter_list_open : R.drawable.novel_download_chapter_list_close));
        this.updateSelectIcon();
    }
}
