package novel.novel.core.ui.shelf.common.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmelor.ViewArray;

/**
 * Stand-in for the shelf library's adapter base (outside code no registry serves): the rows are
 * the header views, the base (book) rows and the footer views.
 */
public abstract class BaseShelfAdapter extends RecyclerView.Adapter {
    public ViewArray<View> headers = new ViewArray<>();
    public ViewArray<View> footers = new ViewArray<>();

    public int getHeaderCount() {
        return headers != null ? headers.size() : 0;
    }

    public int getFooterCount() {
        return footers != null ? footers.size() : 0;
    }

    /** The rows that are neither header nor footer. */
    public int getBaseCount() {
        return Math.max(0, getItemCount() - getHeaderCount() - getFooterCount());
    }
}
