/*
 * Click listener that does nothing: the constructor ignores its menu view argument and onClick is
 * empty.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.novel.common.ui.bdview.novelmenu.BaseMenuView;

public class MenuClickListener2 implements View.OnClickListener {

    public MenuClickListener2(BaseMenuView aThis) {
    }

    @Override
    public void onClick(View v) {
    }
}
