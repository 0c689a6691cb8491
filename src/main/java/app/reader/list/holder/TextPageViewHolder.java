/*
 * Holder for a text page: it inflates the content layout and hands each bound PageItem to the
 * TextPageView inside it.
 */
package app.reader.list.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.baidu.searchbox.reader.litereader.view.TextPageView;
import com.example.novelaarmerge.R;
import com.lanmelor.ReaderLog;

import reader.model.PageItem;

public class TextPageViewHolder extends BaseViewHolder<Object> {

    public TextPageViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.bdreader_itemview_content, parent, false));
    }

    /**
     * Field initializers run after super() has inflated itemView, so the lookup finds the view,
     * once per holder.
     */
    public TextPageView textPageView = findCachedView(R.id.textPageView);

    @Override
    public void bindData(Object pageData, int adapterPosition) {
        // Data that is not a PageItem throws ClassCastException here.
        PageItem textPage = (PageItem) pageData;
        textPageView.setTextPage(textPage);
        ReaderLog.d("TextPageViewHolder", "bindData: pos:" + adapterPosition + "-ZLTextPage:" + textPage.chapterId);
    }
}
