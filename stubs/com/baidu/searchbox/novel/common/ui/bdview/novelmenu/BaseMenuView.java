package com.baidu.searchbox.novel.common.ui.bdview.novelmenu;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Stand-in for the UI library's bottom menu view (outside code no registry serves): a panel with a
 * content area over a close bar; extra views (a banner) can be laid over it.
 */
public class BaseMenuView extends FrameLayout {
    public RelativeLayout rootView;
    public LinearLayout panel;
    public FrameLayout contentArea;
    public View contentView;
    /** The close bar; its id is R.id.close so the owning menu's click handler closes the menu. */
    public TextView closeView;
    public TextView closeText;

    public BaseMenuView(Context context) {
        this(context, null, 0);
    }

    public BaseMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rootView = new RelativeLayout(context);
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        contentArea = new FrameLayout(context);
        panel.addView(contentArea, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        closeView = new TextView(context);
        closeView.setId(com.example.novelaarmerge.R.id.close);
        closeView.setGravity(Gravity.CENTER);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        closeView.setPadding(0, pad, 0, pad);
        panel.addView(closeView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        closeText = closeView;
        rootView.addView(panel, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The view the menu shows in its content area (null until one is set). */
    public View getContentView() {
        return contentView;
    }

    public void setContentView(View view, LinearLayout.LayoutParams params) {
        contentArea.removeAllViews();
        contentView = view;
        contentArea.addView(view, new FrameLayout.LayoutParams(params.width, params.height));
        ((LinearLayout.LayoutParams) contentArea.getLayoutParams()).weight = params.weight;
    }

    public void setMenuContent(View view, LinearLayout.LayoutParams params) {
        setContentView(view, params);
    }

    /** Adds a view over the panel, e.g. a banner, besides the content. */
    public void addContentView(View view, RelativeLayout.LayoutParams params) {
        rootView.addView(view, params);
    }

    public void setClickListener(View.OnClickListener listener) {
        closeView.setOnClickListener(listener);
    }

    public boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public boolean supportsNightMode() {
        return true;
    }

}
