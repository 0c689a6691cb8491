/*
 * A checkbox preference row that first lets the parent bind the row and then swaps its checkbox
 * button for the reader settings selector drawable.
 */
package com.baidu.searchbox.novel.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;

import com.baidu.searchbox.story.widget.setting.CheckBoxPreference;
import com.example.novelaarmerge.R;
import com.lanmelor.NovelUtils4;

public class NovelCheckBoxPreference extends CheckBoxPreference {

    public NovelCheckBoxPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        try {
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
            // A row layout with no R.id.checkbox is left unchanged. A wrong view type or a
            // drawable lookup error is printed and ignored.
            if (checkBox != null) {
                checkBox.setButtonDrawable(NovelUtils4.getDrawableById(R.drawable.novel_reader_set_preference_checkbox_selector));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
