/*
 * Backs a list view with one text row per chapter title and reports a tap on a title to a callback
 * by its position. The row layout and ids come from an external resources class, and the click
 * handler drops rapid repeat taps before it calls the listener.
 */
package com.lanmelor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hz.lib.xutil.common.ClickUtils;

import java.util.List;

public class ChapterListAdapter2 extends BaseAdapter {

    public interface OnChapterClickListener {
        void onChapterClick(int position);
    }

    public Context context;
    public List<String> chapterTitles;
    public OnChapterClickListener clickListener;
    public LayoutInflater inflater;

    public ChapterListAdapter2(Context context, List<String> titles, OnChapterClickListener callback) {
        this.context = context;
        this.chapterTitles = titles;
        this.clickListener = callback;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return chapterTitles.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed, so callers identify a chapter by its position, which
        // getItemId also returns unchanged.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and the passed convertView is not reused, so each
        // row gets its own listener bound to its own position.
        convertView = inflater.inflate(com.hz.wzsdk.ui.R.layout.item_asstes_details_container_popupwindow, null);
        TextView tvTitle = (TextView) convertView.findViewById(com.hz.wzsdk.ui.R.id.tv_title);
        tvTitle.setText(chapterTitles.get(position));
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that ClickUtils flags as a fast repeat on the same view is dropped, so a
                // quick double tap opens a chapter only once.
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                if (clickListener != null) {
                    clickListener.onChapterClick(position);
                }
            }
        });
        return convertView;
    }
}
