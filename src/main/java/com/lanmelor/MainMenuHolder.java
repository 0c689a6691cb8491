/*
 * Holds a main menu view together with a BookInfo in final fields that the constructor sets once.
 */
package com.lanmelor;

import com.baidu.searchbox.reader.view.MainMenuView;

import app.ad.model2.BookInfo;

public class MainMenuHolder implements Marker23 {
    public final MainMenuView view;
    public final BookInfo menuBinding;

    public MainMenuHolder(MainMenuView view, BookInfo menuBinding) {
        super();
        this.view = view;
        this.menuBinding = menuBinding;
    }
}
