package com.baidu.searchbox.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.example.novelaarmerge.R;
import com.lanmelor.CommentRedTipClickListener;

/**
 * The toolbar's comment button with a red tip: its icon (redtip_icon) takes the taps, and
 * CommentRedTipClickListener hands each on to the listener set on the layout, as a tap on the
 * layout.
 */
public class CommentRedTipLayout extends FrameLayout {
    public final ImageView iconView;
    public View.OnClickListener redTipClickListener;

    public CommentRedTipLayout(Context context) {
        this(context, null);
    }

    public CommentRedTipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconView = new ImageView(context);
        iconView.setId(R.id.redtip_icon);
        addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        redTipClickListener = listener;
        iconView.setOnClickListener(listener == null ? null : new CommentRedTipClickListener(this));
    }

    public static View.OnClickListener getRedTipClickListener(CommentRedTipLayout layout) {
        return layout.redTipClickListener;
    }
}
