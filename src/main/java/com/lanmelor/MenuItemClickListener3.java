/*
 * Handles taps in the menu's list. Without a network it only shows a network error and leaves the
 * menu open. Otherwise it passes the tapped item's index to the menu listener and dismisses the
 * menu.
 */
package com.lanmelor;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.searchbox.reader.litereader.view.litemenu.NADefaultMenuView;

public class MenuItemClickListener3 implements AdapterView.OnItemClickListener {
   public final NADefaultMenuView menuView;

   public MenuItemClickListener3(NADefaultMenuView menuView) {
      this.menuView = menuView;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      if (!ReaderUtils2.isNetworkAvailable(NADefaultMenuView.getMenuContext(this.menuView))) {
         ReaderUtility.showNetworkError(NADefaultMenuView.getMenuContext(this.menuView));
      } else {
         if (this.menuView.menuListener != null) {
            if (NADefaultMenuView.isAscendingOrder(this.menuView)) {
               ((ReaderMenuCallback3)this.menuView.menuListener).onItemSelected(position);
            } else {
               // With 10 items, tapped position 0 becomes index 9 and position 9 becomes index 0.
               NADefaultMenuView.MenuListener listener = this.menuView.menuListener;
               int originalPosition = position;
               // Items are shown in reverse order, so map back to the data index
               position = NADefaultMenuView.getItemCount(this.menuView) - 1 - originalPosition;
               ((ReaderMenuCallback3)listener).onItemSelected(position);
            }
         }

         // The menu is dismissed even when no listener is set, but it stays open in the offline
         // branch.
         this.menuView.dismiss();
      }
   }
}
