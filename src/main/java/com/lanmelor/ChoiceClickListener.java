/*
 * Handles a tap on one option of a single-choice view. The option's listener hears its position
 * first, and the view then records it as selected. Every other option is disabled and reset, and
 * the tapped option is enabled and its view marked selected.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.novel.common.widget.NovelSingleChoiceView;

public class ChoiceClickListener implements View.OnClickListener {
    public final ChoiceItem item;
    public final NovelSingleChoiceView choiceView;

    public ChoiceClickListener(NovelSingleChoiceView novelSingleChoiceView, ChoiceItem choiceItem) {
        this.choiceView = novelSingleChoiceView;
        this.item = choiceItem;
    }

    @Override
    public void onClick(View v) {
        this.item.listener.onChoiceSelected(this.item.position);
        NovelSingleChoiceView.assignSelectedItem(this.choiceView, this.item);
        // Items are matched by position, not by identity, so another item with the same position
        // skips the disable and reset.
        for (int i = 0; i < NovelSingleChoiceView.getItems(this.choiceView).size(); i++) {
            if (((ChoiceItem) NovelSingleChoiceView.getItems(this.choiceView).get(i)).position != this.item.position) {
                ((ChoiceItem) NovelSingleChoiceView.getItems(this.choiceView).get(i)).enabled = Boolean.valueOf(false);
                ((ChoiceItem) NovelSingleChoiceView.getItems(this.choiceView).get(i)).listener.reset();
            }
        }
        this.item.enabled = Boolean.valueOf(true);
        // The item's position is used directly as the child index in the container.
        NovelSingleChoiceView.getChoiceContainer(this.choiceView).getChildAt(this.item.position).setSelected(true);
        NovelSingleChoiceView.clearOtherSelections(this.choiceView, this.item.position);
    }
}
