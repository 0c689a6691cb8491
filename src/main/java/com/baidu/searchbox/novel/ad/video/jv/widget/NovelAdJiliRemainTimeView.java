/*
 * Shows an ad's remaining-time label beside a close button and a divider line, taking its layout
 * id and theme support from overrides of the base custom view. initViews looks up the three
 * children by id and, in night mode, gives both texts one resolved color; bindListeners wires the
 * close button to the static onCloseClick handler. The setters update the label and show or hide
 * the close button together with its divider.
 */
package com.baidu.searchbox.novel.ad.video.jv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.example.novelaarmerge.R;
import com.lanmelor.ColorResolver;
import com.lanmelor.ThemeUtils2;

public class NovelAdJiliRemainTimeView extends BaseNovelCustomView {

    public interface RemainTimeListener{}

    public TextView remainTimeText;
    public TextView closeBtn;
    public View closeSplitLine;

    public NovelAdJiliRemainTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initAttributes(AttributeSet attrs) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.novel_view_ad_jv_remain_time;
    }

    @Override
    public void bindListeners() {
        // A null closeBtn, for instance when the layout lacks that id, leaves the view without a
        // close handler.
        if(this.closeBtn != null) {
            this.closeBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The outer instance is passed explicitly because the handler is static.
                    onCloseClick(NovelAdJiliRemainTimeView.this);
                }
            });
        }
    }

    public static void onCloseClick(NovelAdJiliRemainTimeView novelAdJiliRemainTimeView) {
    }

    @Override
    public boolean supportsTheme() {
        return true;
    }

    @Override
    public void initViews() {
        this.remainTimeText = findViewById(R.id.tv_ad_remain_time);
        this.closeBtn = findViewById(R.id.tv_ad_close);
        this.closeSplitLine = findViewById(R.id.tv_ad_close_split_line);

        // 确保文字在夜间模式下为白色
        if (ThemeUtils2.isNightMode()) {
            int colorWhite = ColorResolver.getColorById(R.color.novel_color_ffffffff);
            this.remainTimeText.setTextColor(colorWhite);
            this.closeBtn.setTextColor(colorWhite);
        }
    }

    @Override
    public void onDetach() {
    }

    public void setListener(RemainTimeListener listener) {
    }

    public void setRemainTimeTextDesc(String desc) {
        if (this.remainTimeText != null) {
            this.remainTimeText.setText(desc);
        }
    }

    public void setCloseBtnState(boolean visible) {
        // Both views change only when both were found, so this method never leaves the button and
        // divider with differing visibility; GONE also frees their layout space.
        if (this.closeBtn != null && this.closeSplitLine != null) {
            this.closeBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
            this.closeSplitLine.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void onShow() {
    }
}
