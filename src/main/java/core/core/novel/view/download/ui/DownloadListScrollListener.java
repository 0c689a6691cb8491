package core.core.novel.view.download.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity;

/** Keeps the download list's pinned group header in place while the list scrolls. */
public class DownloadListScrollListener extends RecyclerView.OnScrollListener {
    public final NovelDownloadListActivity activity;

    public DownloadListScrollListener(NovelDownloadListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        activity.updateHeaderPosition();
    }
}
