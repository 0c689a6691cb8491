package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.reader.litereader.view.LiteReaderView;

/**
 * Hides the reader's target view when run; does nothing if LiteReaderView has no target view.
 */
public class LiteReaderViewHider implements Runnable {
   public final LiteReaderView view;

   public LiteReaderViewHider(LiteReaderView view) {
      this.view = view;
   }

   @Override
   public void run() {
      if (LiteReaderView.getTargetView(this.view) != null) {
         // With GONE the hidden view also gives up its layout space.
         LiteReaderView.getTargetView(this.view).setVisibility(View.GONE);
      }

   }
}
