package com.lanmelor;

import app.novel.bookshelf.NovelBookShelfManager;

/**
 * Made by the shelf manager as it starts, for itself. No caller shows what it observes or what it
 * does then, so it only keeps its manager.
 */
public class ShelfObserver {
    public final NovelBookShelfManager manager;

    public ShelfObserver(NovelBookShelfManager manager) {
        this.manager = manager;
    }
}
