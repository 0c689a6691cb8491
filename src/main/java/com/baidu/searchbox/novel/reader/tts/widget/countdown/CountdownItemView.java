/*
 * Draws one row of the countdown option list. The constructor inflates a layout into this vertical
 * LinearLayout, and initViews finds the label and selection icon, sets the icon image and colors
 * the divider. setCountdownProperty stores the row's default label, and updateState then shows
 * either given text or that default, with text color and icon visibility set by selection.
 */
package com.baidu.searchbox.novel.reader.tts.widget.countdown;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.novelaarmerge.R;
import com.lanmelor.NovelUtils4;

public class CountdownItemView extends LinearLayout {
    public TextView nameView;
    public ImageView iconView;
    /**
     * Label used when updateState gets null or empty text; stays null until setCountdownProperty
     * runs.
     */
    public String defaultText;
    
    public CountdownItemView(Context context) {
        this(context, null, 0);
    }
    
    public CountdownItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public CountdownItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.novel_tts_countdown_item_layout, this);
        // Must come after inflate, because each lookup in initViews finds a view that inflate
        // added.
        initViews();
    }

    public final void initViews() {
        RelativeLayout container = findViewById(R.id.tts_countdown_item_rl_container);
        nameView = findViewById(R.id.tts_countdown_tv_name);
        iconView = (ImageView) findViewById(R.id.tts_countdown_iv_icon);
        iconView.setImageDrawable(NovelUtils4.getDrawableById(R.drawable.novel_tts_countdown_selected_icon));
        View lineView = findViewById(R.id.tts_countdown_view_line);
        lineView.setBackgroundColor(NovelUtils4.getColorById(R.color.GC34));
    }

    public void updateState(String text, boolean isSelected) {
        // Null and empty text both fall back here, so passing either to a row that showed
        // remaining time such as "12:30" restores its plain label.
        if (TextUtils.isEmpty(text)) {
            text = defaultText;
        }
        // Unselected rows use NC3 and hide the icon with GONE; a selected row switches to NC1 and
        // shows the icon.
        int color = R.color.NC3;
        int visible = View.GONE;
        if (isSelected) {
            color = R.color.NC1;
            visible = View.VISIBLE;
        }
        nameView.setText(text);
        nameView.setTextColor(NovelUtils4.getColorById(color));
        iconView.setVisibility(visible);
    }
    
    public void setCountdownProperty(String text) {
        defaultText = text;
        nameView.setText(defaultText);
    }
}
