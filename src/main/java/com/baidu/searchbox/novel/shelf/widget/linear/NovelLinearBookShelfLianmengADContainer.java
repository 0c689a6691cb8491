/*
 * Shows a linear shelf item that displays no book data and does nothing on a tap or long press.
 * Its only real behavior is giving its container view a background that changes while pressed. The
 * background is built on a copy of the item button selector and applied only once the container
 * view exists.
 */
package com.baidu.searchbox.novel.shelf.widget.linear;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.searchbox.novel.shelf.widget.base.NovelBaseShelfItemView;
import com.example.novelaarmerge.R;
import com.lanmelor.TimedEntryBase;
import com.lanmelor.NovelUtils4;

public class NovelLinearBookShelfLianmengADContainer extends NovelBaseShelfItemView {
    public NovelLinearBookShelfLianmengADContainer(Context context) {
        super(context);
    }

    public NovelLinearBookShelfLianmengADContainer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public NovelLinearBookShelfLianmengADContainer(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public void setData(TimedEntryBase timedEntryBase) {
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    @Override
    public void applyButtonBackground() {
        // With no container view yet, this does nothing and no background is applied.
        if (containerView != null) {
            // mutate() gives this view its own drawable state, so adding states here does not
            // change the selector that other views load from the same resource.
            StateListDrawable drawable = (StateListDrawable) NovelUtils4.getDrawableById(R.drawable.novel_private_item_button_selector).mutate();
            drawable.addState(new int[]{android.R.attr.state_pressed}, NovelUtils4.getDrawableById(R.color.GC72));
            // The pressed entry is added before the empty state set because StateListDrawable uses
            // the first entry that matches, and an empty set matches every state.
            drawable.addState(new int[0], NovelUtils4.getDrawableById(R.color.GC9));
            containerView.setBackground(drawable);
        }
    }
}
