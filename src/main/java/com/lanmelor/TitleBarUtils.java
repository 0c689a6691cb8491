/*
 * Static helpers that create or look up a TitleBar, set its title and a theme-resolved back icon,
 * and wire its left click. Creation runs createTitleBar, then setupTitleBar, then
 * setTitleWithBack. The add methods insert the new bar as the first child of a container, while
 * the bind methods configure one already in the layout. The activity and fragment variants supply
 * a click listener that finishes the host activity.
 */
package com.lanmelor;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.hz.lib.xui.widget.actionbar.TitleBar;
import com.hz.lib.xutil.resources.ThemeUtils;

public final class TitleBarUtils {

    /**
     * Throws so the class can only be used through its static methods.
     */
    public TitleBarUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * The bar goes in as child 0 of the window's content frame, ahead of the views already set
     * there.
     */
    public static TitleBar addTitleBar(final Activity act, final String title) {
        TitleBar titleBar = createTitleBar(act, title, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                act.finish();
            }
        });
        ViewGroup root = getContentRoot(act);
        root.addView(titleBar, 0);
        return titleBar;
    }

    public static TitleBar setTitleWithBack(TitleBar titleBar, String title) {
        // The icon is resolved from the theme of the bar's own context.
        Drawable back = ThemeUtils.resolveDrawable(titleBar.getContext(),
                com.hz.lib.xui.R.attr.xui_actionbar_ic_navigation_back);
        titleBar.setLeftImageDrawable(back)
                .setTitle(title);
        return titleBar;
    }

    /**
     * id must name a TitleBar, since another view type fails the cast.
     */
    public static TitleBar bindTitleBar(final Activity act, int id, String title) {
        final TitleBar titleBar = (TitleBar) act.findViewById(id);
        setupTitleBar(titleBar, title, new View.OnClickListener() {
            @Override public void onClick(View v) {
                act.finish();
            }
        });

        return titleBar;
    }

    public static TitleBar createTitleBar(Context ctx, String title, View.OnClickListener back) {
        TitleBar titleBar = new TitleBar(ctx);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The rule only takes effect under a RelativeLayout parent.
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        titleBar.setLayoutParams(params);
        setupTitleBar(titleBar, title, back);
        return titleBar;
    }

    public static TitleBar setupTitleBar(TitleBar titleBar, String title, View.OnClickListener back) {
        return setTitleWithBack(titleBar, title)
                .setLeftClickListener(back);
    }

    /**
     * 创建TitleBar到指定父控件
     */
    public static TitleBar addTitleBar(ViewGroup root, String title, View.OnClickListener back) {
        TitleBar titleBar = createTitleBar(root.getContext(), title, back);
        root.addView(titleBar, 0);
        return titleBar;
    }

    /**
     * 将已在xml中设置的titleBar绑定到事件中
     */
    public static TitleBar bindTitleBar(ViewGroup root, int titleBarId, String title, View.OnClickListener back) {
        TitleBar titleBar = (TitleBar) root.findViewById(titleBarId);
        setupTitleBar(titleBar, title, back);
        return titleBar;
    }

    /**
     * The caller picks the container, such as the fragment's root view.
     */
    public static TitleBar addFragmentTitleBar(final Fragment fragment, ViewGroup root, String title) {
        TitleBar titleBar = createFragmentTitleBar(fragment, title);
        root.addView(titleBar, 0);
        return titleBar;
    }

    public static TitleBar createFragmentTitleBar(final Fragment fragment, String title) {
        TitleBar titleBar = createTitleBar(fragment.getContext(), title, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity is read at click time, so nothing happens once the fragment is
                // detached or its activity is already finishing.
                if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                    fragment.getActivity().finish();
                }
            }
        });
        return titleBar;
    }

    /**
     * android.R.id.content is the frame that holds the views set by setContentView.
     */
    public static ViewGroup getContentRoot(Activity ctx) {
        return (ViewGroup) ctx.getWindow().getDecorView().findViewById(android.R.id.content);
    }
}
