/*
 * A View.OnClickListener built from a MainMenuView; a click performs no action.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.reader.view.MainMenuView;

public class MainMenuClickListener implements View.OnClickListener {

    public MainMenuClickListener(MainMenuView mainMenuView) {

    }
    @Override
    public void onClick(View v) {

    }
}
