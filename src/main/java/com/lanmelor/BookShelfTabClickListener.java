/*
 * Listens for clicks on a bookshelf tab and selects the MALE list category on the tab it was built
 * with, whichever view was clicked.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab;

import app.novel.shelf.tab.ListCategory;

 public class BookShelfTabClickListener implements View.OnClickListener {
     public final NovelBookShelfTab mTab;
      public BookShelfTabClickListener( NovelBookShelfTab tab){
        this.mTab = tab;
      }

     @Override
     public void onClick(View v) {
        NovelBookShelfTab.selectCategory(mTab, ListCategory.MALE);
     }
 }
