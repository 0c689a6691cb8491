/*
 * Login button view whose text color and background are set from resources in updateTheme. It
 * binds no listeners and registers no events of its own.
 */
package com.baidu.searchbox.novel.reader.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.example.novelaarmerge.R;
import com.lanmelor.NovelUtils4;

public class NovelReaderLoginBtnView extends BaseNovelCustomView {

    public TextView loginTextView;

    public NovelReaderLoginBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void initAttributes(AttributeSet attrs) {

    }

    @Override
    public void initViews() {
        // If novel_view_reader_login_btn lacks tv_login, the field stays null and theming is
        // skipped.
        loginTextView = (TextView) findViewById(R.id.tv_login);
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_reader_login_btn;
    }

    @SuppressLint("PrivateResource")
    @Override
    public void updateTheme() {
        // Skips recoloring while initViews has not yet found the text view.
        if (loginTextView != null) {
            loginTextView.setTextColor(NovelUtils4.getColorById(R.color.GC84));
            loginTextView.setBackground(NovelUtils4.getDrawableById(R.drawable.novel_shape_reader_btn_bg_nc1));
        }
    }

    @Override
    public boolean supportsTheme() {
        return true;
    }

    @Override
    public void onRegisterEvents() {

    }

}
