package com.baidu.searchbox.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the SDK's title bar (outside code no registry serves): a bar with a centred title,
 * a black or white title template and an optional right menu control.
 */
public class BdActionBar extends FrameLayout {
    private final TextView titleView;
    private final TextView rightMenu;
    private a template = a.BALCK_TITLE_TEMPLATE;
    private int flags;

    public BdActionBar(Context context) {
        this(context, null);
    }

    public BdActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        rightMenu = new TextView(context);
        rightMenu.setText("More");
        rightMenu.setVisibility(View.GONE);
        addView(rightMenu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL | Gravity.END));
        setTemplate(template);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitle(Object title) {
        titleView.setText(title == null ? null : String.valueOf(title));
    }

    public void setTemplate(a template) {
        this.template = template;
        boolean white = template == a.WHITE_TITLE_TEMPLATE;
        setBackgroundColor(white ? Color.BLACK : Color.WHITE);
        titleView.setTextColor(white ? Color.WHITE : Color.BLACK);
        rightMenu.setTextColor(white ? Color.WHITE : Color.BLACK);
    }

    public a getTemplate() {
        return template;
    }

    /** The page-type flags the host sets on the bar; the stand-in keeps them. */
    public void PMOieYĊPMOieY̗Ċ(int flags) {
        this.flags = flags;
    }

    /** The menu key: opens the right menu when it is shown; true when it did. */
    public boolean wouaoząwouaozౖą() {
        return rightMenu.getVisibility() == View.VISIBLE && rightMenu.performClick();
    }

    public void setRightMenuVisibility(int visibility) {
        rightMenu.setVisibility(visibility);
    }

    /** The right menu's click listener; the SDK takes any listener object, a View.OnClickListener is wired. */
    public void setRightMenuClickListner(Object listener) {
        rightMenu.setOnClickListener(listener instanceof View.OnClickListener ? (View.OnClickListener) listener : null);
    }

    /** Title templates: black title on a light bar, white title on a dark bar. */
    public enum a {
        BALCK_TITLE_TEMPLATE,
        WHITE_TITLE_TEMPLATE
    }

    /** Click on the bar's navigation control. */
    public interface c {
        void a(View v);
    }

    public interface Listener {
    }
}
