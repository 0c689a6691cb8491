/*
 * Backs a list view of chapter titles held as plain strings, and recycles row views through a
 * TextViewPair holder. A title containing the "##已下架##" marker is shown with the marker removed
 * and "已下架" in the postfix view, while other titles get an empty postfix. reverseChapters reorders
 * the very list the caller passed in.
 */
package com.lanmelor;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.novelaarmerge.R;

import java.util.Collections;
import java.util.List;

public class ChapterListAdapter3 extends BaseAdapter {
    public Context context;
    public List<String> chapters;
    public ChapterListAdapter3(Context context,List<String> chapters){
        this.context =context;
        this.chapters = chapters;

        context.getResources().getColor(R.color.ff666666);
        context.getResources().getColor(R.color.ff333333);
        context.getResources().getColor(R.color.ff999999);

    }

    /**
     * Collections.reverse mutates the shared list in place, and notifyDataSetChanged makes the
     * list view redraw its rows in the new order.
     */
    public void reverseChapters(){
        Collections.reverse(chapters);
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // A null list counts as empty, so the view asks for no rows.
        return chapters==null?0:chapters.size();
    }

    @Override
    public Object getItem(int position) {
        if(chapters!=null&&chapters.size()>position)
            return chapters.get(position);
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        TextViewPair view = null;
        // Only a fresh row is inflated and searched for its two text views; the holder is stored
        // as the tag so that recycled rows reuse it.
        if(convertView==null){
            convertView = mLayoutInflater.inflate(R.layout.na_novel_chapter_list_item, parent, false);

            view = new TextViewPair();
            view.firstTextView = (TextView) convertView.findViewById(R.id.na_novel_chapter_list_item_text);
            view.secondTextView = (TextView) convertView.findViewById(R.id.na_novel_chapter_list_item_text_postfix);

            convertView.setTag(view);

        }else
            view = (TextViewPair)convertView.getTag();
        String chapterName = chapters.get(position);
        boolean isLocked = false;
        // Example: "第3章##已下架##" becomes "第3章" with isLocked true; replace removes every occurrence
        // of the marker.
        if(!TextUtils.isEmpty(chapterName)){
            if(chapterName.contains("##已下架##")){
                chapterName = chapterName.replace("##已下架##", "");
                isLocked = true;
            }

        }

        // The postfix is always set, even to empty, because a recycled row may still show the
        // label from an earlier locked chapter.
        view.secondTextView.setText(isLocked ? "已下架" : "");
        view.firstTextView.setText(chapterName);
        return convertView;
    }
}
