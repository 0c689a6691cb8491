/*
 * A time picker preference that first lets the parent bind the row and then recolours the title
 * and subtitle views found in the inherited rootView. It uses GC1 in night mode and GC5 otherwise.
 */
package com.baidu.searchbox.novel.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.widget.bdbase.TimePickerPreference;
import com.example.novelaarmerge.R;
import com.lanmelor.NovelUtils4;
import com.lanmelor.ThemeUtils2;

public class NovelTimePickerPreference extends TimePickerPreference {

    public NovelTimePickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        updateTitleColors();
    }

    /**
     * 更新标题与副标题颜色。
     */
    @SuppressLint("PrivateResource")
    public void updateTitleColors() {
        try {
            // rootView is inherited from TimePickerPreference. When it is null, both colours stay
            // as they are.
            View pickerView = rootView;
            if (pickerView != null) {
                TextView mTitleView = (TextView) pickerView.findViewById(R.id.title);
                if (mTitleView != null) {
                    mTitleView.setTextColor(NovelUtils4.getColorById(
                            ThemeUtils2.isNightMode() ? R.color.GC1 : R.color.GC5));
                }
                TextView mSubTitleView = (TextView) rootView.findViewById(R.id.subtitle);
                if (mSubTitleView != null) {
                    mSubTitleView.setTextColor(NovelUtils4.getColorById(
                            ThemeUtils2.isNightMode() ? R.color.GC1 : R.color.GC5));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
