/*
 * Shows a single floating menu image button for the voice player, built from its own layout.
 * initViews finds the button, sets its icon and gives it a VoiceMenuClickListener built around
 * this view. setOnClickListener only stores the caller's listener in clickListener, so a button
 * click never calls that listener directly. updateTheme reloads the icon for the current theme.
 */
package com.baidu.searchbox.novel.reader.tts.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.baidu.searchbox.noveladapter.ui.NovelSelectorImageButton;
import com.example.novelaarmerge.R;
import com.lanmelor.NovelUtils4;
import com.lanmelor.VoiceMenuClickListener;

public class VoiceMenuFloatView extends BaseNovelCustomView{

    public NovelSelectorImageButton floatMenuButton;

    public OnClickListener clickListener;

    public VoiceMenuFloatView(Context context) {
        // Passes null attributes, so no XML attributes reach this view.
        super(context, null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_voice_player_float_menu_layout;
    }

    @Override
    public void initViews() {
        floatMenuButton = findViewById(R.id.novel_voice_sib_float_menu);
        setMenuIcon();
        floatMenuButton.setOnClickListener(new VoiceMenuClickListener(this));
    }

    @Override
    public void initAttributes(AttributeSet attrs) {

    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void initData() {

    }

    // 不设置到自身，仅保存监听
    @Override
    public void setOnClickListener(OnClickListener l) {
        clickListener = l;
    }

    @Override
    public void updateTheme() {
        setMenuIcon();
    }

    public final void setMenuIcon(){
        // Needs floatMenuButton from initViews; calling this any earlier throws a
        // NullPointerException.
        floatMenuButton.setImageDrawable(NovelUtils4.getDrawableById(R.drawable.novel_video_player_float_menu));
    }
}
