package com.lanmelor;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of the chapter empty page (bdreader_chapter_empty_layout) the page adapter keeps as the
 * page's tag: its reload button, its loading view and its error view.
 */
public class ErrorViewHolder {
    public TextView reloadButton;
    public LinearLayout loadingView;
    public LinearLayout errorLayout;

    public ErrorViewHolder(ShiftPageAdapter adapter) {
    }
}
