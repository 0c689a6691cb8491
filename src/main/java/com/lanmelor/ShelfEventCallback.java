/*
 * On each event, casts the event to NoOpImplementation and passes the view's current bookshelf
 * model back to the view; an event of any other non-null type throws ClassCastException.
 */
package com.lanmelor;

public class ShelfEventCallback implements Callback3 {


    public ShelfEventCallback(com.baidu.searchbox.novel.reader.widget.NovelAddToBookShelfView view) {
        this.view = view;
    }

    public final com.baidu.searchbox.novel.reader.widget.NovelAddToBookShelfView view;

    @Override
    public void onEvent(Object event) {
        NoOpImplementation stateSync = (NoOpImplementation) event;
        view.updateBookShelfModel(com.baidu.searchbox.novel.reader.widget.NovelAddToBookShelfView.getBookShelfModel(view));
    }
}
