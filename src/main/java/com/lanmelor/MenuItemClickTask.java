/*
 * Deferred menu click: runs the presenter's updater while marking the owner's presenter as
 * updating, then performs the item's action through the menu builder when the item is enabled and
 * has a submenu.
 */
package com.lanmelor;

import android.view.MenuItem;

import androidx.novel.appcompat.view.menu.MenuBuilder;

public class MenuItemClickTask implements Runnable
{
	public final MenuBuilder menuBuilder;
	public final MenuController owner;
	public final MenuItem menuItem;
	public final MenuPresenter2 presenter;

	public MenuItemClickTask(MenuController paramController,
			MenuPresenter2 paramPresenter,
			MenuItem paramMenuItem,
			MenuBuilder paramMenuBuilder)
	{
		owner=paramController;
		presenter=paramPresenter;
		menuItem=paramMenuItem;
		menuBuilder=paramMenuBuilder;
	}

	public void run()
	{
		if (this.presenter != null)
		{
			// The flag is raised only for the duration of the updater call.
			owner.presenter.updating = true;
			this.presenter.updater.a(false);
			owner.presenter.updating = false;
		}
		if ((this.menuItem.isEnabled()) && (this.menuItem.hasSubMenu())) {
			this.menuBuilder.performItemAction(this.menuItem, 4);
		}
	}
}
