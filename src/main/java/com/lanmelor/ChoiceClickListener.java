package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.novel.common.widget.NovelSingleChoiceView;

public class ChoiceClickListener implements View.OnClickListener {
    public final ItemInfo4 item;
    public final NovelSingleChoiceView choiceView;

    public ChoiceClickListener(NovelSingleChoiceView novelSingleChoiceView, ItemInfo4 itemInfo4) {
        this.choiceView = novelSingleChoiceView;
        this.item = itemInfo4;
    }

    @Override
    public void onClick(View v) {
        // The item's listener is told first, before the view's selection state changes.
        this.item.listener.onSelected(this.item.position);
        NovelSingleChoiceView.fjJQ4lĄfjJQ4lৌĄ(this.choiceView, this.item);
        // Other items are matched by position, not identity, and each one gets onDeselected even
        // if it was not selected.
        for (int i = 0; i < NovelSingleChoiceView.wouaoząwouaozౖą(this.choiceView).size(); i++) {
            if (((ItemInfo4) NovelSingleChoiceView.wouaoząwouaozౖą(this.choiceView).get(i)).position != this.item.position) {
                ((ItemInfo4) NovelSingleChoiceView.wouaoząwouaozౖą(this.choiceView).get(i)).selected = Boolean.valueOf(false);
                ((ItemInfo4) NovelSingleChoiceView.wouaoząwouaozౖą(this.choiceView).get(i)).listener.onDeselected();
            }
        }
        this.item.selected = Boolean.valueOf(true);
        // Assumes the child at index position is this item's view.
        NovelSingleChoiceView.PMOieYĊPMOieY̗Ċ(this.choiceView).getChildAt(this.item.position).setSelected(true);
        NovelSingleChoiceView.NgFxIaćNgFxIaટć(this.choiceView, this.item.position);
    }
}
