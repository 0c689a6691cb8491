/*
 * Runnable that reads a menu view's state through static accessors on NADefaultMenuView. When one
 * accessor's value is below half the child count of another accessor's view, it passes 0 to a
 * third accessor.
 */
package com.lanmelor;

import com.baidu.searchbox.reader.litereader.view.litemenu.NADefaultMenuView;

public class MenuScrollTask implements Runnable {
   public final NADefaultMenuView menuView;

   public MenuScrollTask(NADefaultMenuView menuView) {
      this.menuView = menuView;
   }

   @Override
   public void run() {
      int childCount = NADefaultMenuView.P3a2eĻP3a2eтĻ(this.menuView).getChildCount();
      // Integer division sets the threshold: 6 or 7 children both give 3, so values 0 to 2 take
      // this branch.
      if (NADefaultMenuView.GynwYľGynwYشľ(this.menuView) < childCount / 2) {
         NADefaultMenuView.RDyN0ĪRDyN0ࠝĪ(this.menuView, 0);
      } else {
         NADefaultMenuView.GynwYľGynwYشľ(this.menuView);
         NADefaultMenuView.kvH6iņkvH6iਜņ(this.menuView).size();
         if (!NADefaultMenuView.W1OZ9ũW1OZ9Ӓũ(this.menuView)) {
            NADefaultMenuView.kvH6iņkvH6iਜņ(this.menuView).size();
            NADefaultMenuView.GynwYľGynwYشľ(this.menuView);
         }
      }

   }
}
