package com.baidu.searchbox.novel.common.ui.bdview.customs.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanmelor.BadgeViewWrapper;
import com.lanmelor.NovelUtils4;
import com.lanmelor.ReaderHelper2;
import com.lanmelor.ThemeUtils2;

/**
 * A red badge, a dot or a small count, laid beside the view it marks. While attached, a
 * night-mode switch reaches it through {@link BadgeViewWrapper}, which repaints it.
 */
public class BadgeView extends TextView {

    public enum Type {
        DOT, SMALL_TEXT
    }

    /** The badge types as constants, for the shelf menu. */
    public static final class Types {
        public static final Type DOT = Type.DOT;
    }

    public enum Style {
        ICON_SMALL_TXT_NORMAL
    }

    private Type type = Type.SMALL_TEXT;
    private int marginLeft;
    private int marginTop;
    private int marginRight;
    private int marginBottom;

    public BadgeView(Context context) {
        this(context, null, android.R.attr.textViewStyle);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        updateTheme();
    }

    public void setType(Type type) {
        this.type = type;
        updateTheme();
    }

    public void setBadgeMargin(int left, int top, int right, int bottom) {
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
    }

    public void setBadgeCount(String count) {
        setText(count);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /** Paints the badge for the current day or night mode. */
    public void updateTheme() {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(ReaderHelper2.dpToPx(getContext(), 8));
        shape.setColor(ThemeUtils2.isNightMode() ? 0xFF8E2A2A : 0xFFE53935);
        setBackground(shape);
        int padding = type == Type.DOT ? 0 : ReaderHelper2.dpToPx(getContext(), 4);
        setPadding(padding, 0, padding, 0);
        invalidate();
    }

    /** Lays the badge right after the given text in its parent, with the badge margins (dp). */
    public void attachAfter(TextView target) {
        ViewParent parent = target.getParent();
        if (!(parent instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) parent;
        int size = ReaderHelper2.dpToPx(getContext(), type == Type.DOT ? 6 : 16);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                type == Type.DOT ? size : ViewGroup.LayoutParams.WRAP_CONTENT, size);
        params.setMargins(ReaderHelper2.dpToPx(getContext(), marginLeft), ReaderHelper2.dpToPx(getContext(), marginTop),
                ReaderHelper2.dpToPx(getContext(), marginRight), ReaderHelper2.dpToPx(getContext(), marginBottom));
        group.addView(this, group.indexOfChild(target) + 1, params);
    }

    /** Lays the badge over the anchor's top right corner in the anchor's RelativeLayout. */
    public void attachTo(View anchor, RelativeLayout parent, Style style) {
        if (anchor.getId() == View.NO_ID) {
            anchor.setId(View.generateViewId());
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ReaderHelper2.dpToPx(getContext(), 16));
        params.addRule(RelativeLayout.ALIGN_TOP, anchor.getId());
        params.addRule(RelativeLayout.ALIGN_RIGHT, anchor.getId());
        parent.addView(this, params);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        BadgeViewWrapper wrapper = new BadgeViewWrapper(this);
        NovelUtils4.setAttachListener(this, wrapper::setChecked);
        updateTheme();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        NovelUtils4.syncView(this);
    }
}
