package com.baidu.searchbox.story.widget.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Gallery;

/**
 * The settings' horizontal picker, on the platform Gallery. {@link #updateSelection()} (posted by
 * {@link com.lanmelor.GalleryRunnable}) marks the selected child as selected and the others not.
 */
@SuppressWarnings("deprecation")
public class BdGallery extends Gallery {

    public BdGallery(Context context) {
        super(context);
    }

    public BdGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateSelection() {
        View selected = getSelectedView();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(child == selected);
        }
    }
}
