/*
 * Supplies toolbar items for a light browser container and handles their actions. Item 1 is always
 * offered, and item 18 only when the host intent has the "toolbaricons" extra. Acting on item 18
 * hides the soft keyboard and closes the page; any other item returns false as unhandled.
 */
package com.lanmelor;

import android.content.Intent;
import android.view.View;

import app.ui.menu.ToolbarView;
import java.util.ArrayList;
import java.util.List;
import app.common.ui.helper.ActivityTracker;

public class ToolbarPlugin implements ItemActionHandler
{   

    @Override
    public List<ViewItem2> getActions(LightBrowserContainer ui)
    {
        // A null container gives null, not an empty list.
        if (ui == null) {
            return null;
        }
        List<ViewItem2> items = new ArrayList<ViewItem2>();
        items.add(new ViewItem2(1));
        Intent intent = ui.host.getIntent();
        if (intent.hasExtra("toolbaricons"))
            items.add(new ViewItem2(18));
        return items;
    }

    @Override
    public boolean onItemAction(LightBrowserContainer container, View view, ViewItem2 item)
    {
        if (container == null) {
            return false;
        }
        if (item.position == 18)
        {
        	//隐藏键盘
        	ActivityTracker.hideSoftInput(AppRuntime3.getAppContext(), container.host.getActivity().getWindow().getDecorView().getWindowToken());
        	//关闭窗口
            container.closePage();
            return true;
        }
        return false;
    }

    @Override
    public void handleIntent(ToolbarView view, Intent intent)
    {
    }
}
