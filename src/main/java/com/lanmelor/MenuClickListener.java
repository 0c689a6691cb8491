/*
 * Handles a tap on the reader menu's settings entry. It ignores the tap while the menu is busy or
 * when ReaderUtility.isThrottled(500L) is true. Otherwise it reports statistics, releases the
 * registered reader if there is one, and closes the menu.
 */
package com.lanmelor;

import android.content.Context;
import android.view.View;

import com.baidu.searchbox.reader.view.MainMenuView;

import app.ad.model2.ReaderManager;

public class MenuClickListener implements View.OnClickListener {

  public final MainMenuView menuView;

  public MenuClickListener(MainMenuView mainMenuView) {
    menuView = mainMenuView;
  }

  @Override
  public void onClick(View v) {
    if (menuView.isBusy()) {
      return;
    }

    if (ReaderUtility.isThrottled(500L)) {
      return;
    }

    StatisticsTracker.reportReadSettingTap("novelhome");

    Context context = menuView.getContext();
    BookReader reader = ReaderManager.getInstance(context).readerCallback;
    if (reader != null) {
      reader.release(context);
    }

    // The stat port value depends on MainMenuView.isNovelNative for this menu.
    String portVal = MainMenuView.isNovelNative(menuView) ? "novel_native" : "novel";

    StatisticsTracker.reportGidCidStat(portVal, "click", "reader_setting", "gofeedtab", "");

    menuView.closeMenu();
  }
}
