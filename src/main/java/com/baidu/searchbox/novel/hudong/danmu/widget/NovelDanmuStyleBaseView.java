/*
 * A shared base for danmu style views that looks up the root and content views from the subclass
 * layout. In applyStyle it gives the root the self-style background when selfStyle is set and
 * clears it otherwise. Subclasses supply the layout id and extend applyStyle to style the content
 * view.
 */
package com.baidu.searchbox.novel.hudong.danmu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.baidu.searchbox.novel.common.widget.BaseNovelCustomView;
import com.example.novelaarmerge.R;
import com.lanmelor.NovelUtils4;

public abstract class NovelDanmuStyleBaseView extends BaseNovelCustomView {
    public TextView contentView;
    /**
     * Read on each applyStyle call, so changing it has no effect until applyStyle runs again.
     */
    public boolean selfStyle;
    public View rootLayout;

    public NovelDanmuStyleBaseView(Context context) {
        super(context, null);
    }

    public NovelDanmuStyleBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isInteractive() { return false; }

    public void onPrepare() { }

    public void onPostBind() { }

    @Override
    public void initViews() {
        rootLayout = findViewById(R.id.root_layout);
        contentView = findViewById(R.id.tv_content);
    }

    public void applyStyle() {
        if (rootLayout != null) {
            rootLayout.setBackground(selfStyle ?
                    NovelUtils4.getDrawableById(R.drawable.novel_danmu_style_self_bg) : null);
        }
    }
}
