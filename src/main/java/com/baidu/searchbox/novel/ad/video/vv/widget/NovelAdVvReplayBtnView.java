/*
 * Shows a replay button made of an icon and a label, both restyled for night mode. initViews
 * stores the two children, and updateTheme sets the icon drawable and the label color under
 * separate null checks, so either may be missing from the layout without affecting the other. This
 * class sets no click handling of its own.
 */
package com.baidu.searchbox.novel.ad.video.vv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.example.novelaarmerge.R;

public class NovelAdVvReplayBtnView extends BaseNovelCustomView {

    public ImageView replayIcon;
    public TextView replayText;

    public NovelAdVvReplayBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initAttributes(AttributeSet attrs) {

    }

    @Override
    public void initViews() {
        replayIcon = (ImageView) findViewById(R.id.iv_replay_icon);
        replayText = (TextView) findViewById(R.id.tv_replay_text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_vv_replay_btn;
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void updateTheme() {
        boolean isNight = isNightMode();
        if (replayIcon != null) {
            replayIcon.setImageResource(isNight ? R.drawable.novel_ic_vv_replay_btn_night : R.drawable.novel_ic_vv_replay_btn_day);
        }
        if (replayText != null) {
            // The label gets half-transparent white at night and opaque white by day.
            replayText.setTextColor(isNight ? 0x7FFFFFFF : 0xFFFFFFFF);
        }
    }

    @Override
    public void onDetach() {

    }

    @Override
    public boolean supportsTheme() {
        return true;
    }

}
