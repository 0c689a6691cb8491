/*
 * A small banner that inflates its own layout and keeps a handle to its single text view. Callers
 * can set that view's text and reapply its themed text colour and background.
 */
package com.baidu.searchbox.novel.reader.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.example.novelaarmerge.R;
import com.lanmelor.ColorResolver;

public class NovelReaderNewUserBonusView extends BaseNovelCustomView {

    /**
     * This stays null until initViews looks it up, and setText and updateTheme do nothing while it
     * is null.
     */
    public TextView textView;

    public NovelReaderNewUserBonusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_reader_new_user_bonus;
    }

    @Override
    public void initAttributes(AttributeSet attrs) {

    }

    @Override
    public void initViews() {
        textView = findViewById(R.id.tv_text);
    }

    @Override
    public void bindListeners() {

    }

    /**
     * Text passed in before the view has been looked up is dropped, not kept for later.
     */
    public void setText(String cont) {
        if (textView != null) {
            textView.setText(cont);
        }
    }

    @Override
    @SuppressLint("PrivateResource")
    public void updateTheme() {
        if (textView != null) {
            // The colour and drawable are resolved through ColorResolver on every call, so calling
            // this again applies whatever those lookups return at that moment.
            textView.setTextColor(ColorResolver.getColorById(R.color.GC84));
            textView.setBackground(ColorResolver.getDrawableById(R.drawable.novel_shape_reader_btn_bg_nc1));
        }
    }

    @Override
    public boolean supportsTheme() {
        return true;
    }

    @Override
    public void onDetach() {

    }
}
