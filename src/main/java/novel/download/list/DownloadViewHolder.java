/*
 * Wraps one of three item holder types in a RecyclerView view holder, and createViewHolder chooses
 * the type from the view type number. Each wrapped holder is built from the activity, adapter,
 * parent and inflater plus its own layout, and its itemView becomes the RecyclerView item.
 */
package novel.download.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;
import com.example.novelaarmerge.R;
import com.lanmelor.DownloadChapterHolder;
import com.lanmelor.DownloadIntervalCell;
import com.lanmelor.DownloadItemHolder;
import com.lanmelor.DownloadListItemHolder;

public class DownloadViewHolder extends RecyclerView.ViewHolder {

    public DownloadItemHolder binding;

    public DownloadViewHolder(DownloadItemHolder binding) {
        // RecyclerView lays out the wrapped holder's itemView, while binding keeps the holder
        // itself for later use.
        super(binding.itemView);
        this.binding = binding;
    }

    public static DownloadViewHolder createViewHolder(NovelDownloadListActivity activity, DownloadListAdapter adapter, LayoutInflater inflater, ViewGroup parent, int viewType) {
        DownloadViewHolder holder = null;
        // Type 1 builds the interval row, 2 the chapter row and 3 the empty bottom row; any other
        // type leaves holder null, and the method returns that null.
        switch(viewType) {
            case 1:
                DownloadIntervalCell intervalCell = new DownloadIntervalCell(activity, adapter, parent, inflater, R.layout.novel_download_interval_item);
                holder = new DownloadViewHolder(intervalCell);
                break;
            case 2:
                DownloadChapterHolder control = new DownloadChapterHolder(activity, adapter, parent, inflater, R.layout.novel_download_chapter_item);
                holder = new DownloadViewHolder(control);
                break;
            case 3:
                DownloadListItemHolder bottom = new DownloadListItemHolder(activity, adapter, parent, inflater, R.layout.novel_download_bottom_empty_item);
                holder = new DownloadViewHolder(bottom);
                break;
        }
        return holder;
    }
}
