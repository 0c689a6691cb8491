/*
 * A list adapter that shows one row per chapter source, with a 1-based index, the source name and
 * the chapter name in configurable colors. getView inflates a row once and caches its three
 * TextViews in a ViewHolder stored as the row's tag. bindView then fills the holder and stores the
 * row position under a separate keyed tag. One shared click listener reads that position back and
 * forwards it to the callback. Colors and the callback should be set before rows are bound or
 * clicked.
 */
package com.baidu.searchbox.reader.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.novelaarmerge.R;

import java.util.ArrayList;

public class ChangeSrcAdapter extends BaseAdapter {

    /**
     * setItems replaces this reference with the caller's list, so later changes the caller makes
     * to that list show up here.
     */
    public ArrayList<ChapterItem> items = new ArrayList<ChapterItem>();

    public LayoutInflater inflater;
    public int chapterNameColor;
    public int srcIndexColor;
    public int chapterSrcColor;
    public BMenuView.OnSrcItemClickListener callback;
    /**
     * A single listener instance serves every row; it finds the clicked row from the position tag
     * rather than holding a position of its own.
     */
    public final SrcClickListener clickListener = new SrcClickListener();

    /**
     * A container without a ViewHolder tag is left untouched, so only rows built by getView get
     * bound.
     */
    public final void bindView(int position, View container) {
        ViewHolder holder = (ViewHolder) container.getTag();
        if (holder != null){
            holder.srcIndexView.setTextColor(srcIndexColor);
            // The displayed index is 1-based, so position 0 shows "1".
            holder.srcIndexView.setText(String.valueOf(position + 1));
            holder.chapterSrcView.setTextColor(chapterSrcColor);
            holder.chapterSrcView.setText(items.get(position).srcName);
            holder.chapterNameView.setTextColor(chapterNameColor);
            holder.chapterNameView.setText(items.get(position).chapterName);

            container.setBackgroundResource(R.drawable.bdreader_chapter_list_item_selector);
            // The position goes under a keyed tag so it does not overwrite the ViewHolder stored
            // with setTag(Object).
            container.setTag(R.id.tag_chapter_list_item_position, position);
            container.setOnClickListener(clickListener);
        }
    }

    /**
     * A null list is ignored and the previous items stay. This method does not call
     * notifyDataSetChanged.
     */
    public void setItems(ArrayList<ChapterItem> itemList) {
        if (itemList != null)
            this.items = itemList;
    }

    public ChangeSrcAdapter(Context context) {
        inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
    }


    public void setChapterNameColor(int chapterNameColor) {
        this.chapterNameColor = chapterNameColor;
    }

    public void setSrcIndexColor(int srcIndexColor) {
        this.srcIndexColor = srcIndexColor;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The item id is simply the position.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        View container = null;
        // Only new rows are inflated; recycled rows reuse convertView together with the holder
        // already in its tag.
        if (convertView == null) {
            container = inflater.inflate(
                    R.layout.bdreader_src_list_item,
                    viewGroup, false);
            ViewHolder holder = new ViewHolder();
            holder.chapterSrcView = (TextView) container.findViewById(R.id.chapter_src);
            holder.srcIndexView = (TextView) container.findViewById(R.id.src_index);
            holder.chapterNameView = (TextView) container.findViewById(R.id.chapter_name);
            container.setTag(holder);

        } else {
            container = convertView;
        }

        bindView(i, container);
        return container;
    }

    public static class ViewHolder {
        public TextView srcIndexView;
        public TextView chapterSrcView;
        public TextView chapterNameView;
    }

    public static class ChapterItem {
        public String chapterName;
        public String srcName;

    }


    public class SrcClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {

            // Reads back the position that bindView stored; the cast unboxes the Integer tag.
            int position = (Integer) view.getTag(R.id.tag_chapter_list_item_position);
            callback.onItemClick(position);
        }
    }

    public void setChapterSrcColor(int chapterSrcColor) {
        this.chapterSrcColor = chapterSrcColor;
    }

    public void setCallback(BMenuView.OnSrcItemClickListener listener) {
        this.callback = listener;
    }
}
