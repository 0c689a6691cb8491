package com.lanmelor;

import java.util.ArrayList;
import java.util.List;

/**
 * Written from its callers: the shelf books whose cloud sync did not go through. A sync task that
 * fails or does not start puts its books here; the next shelf request uploads them first
 * (NovelShelfSync.requestBookShelf) and a successful upload clears them (refresh).
 */
public class Installer {
    public static final Installer INSTANCE = new Installer();
    public static final Installer instance = INSTANCE;

    private final List<LocalBook> pending = new ArrayList<>();

    /** A copy of the books waiting for their sync. */
    public synchronized List<LocalBook> getLocalBooks() {
        return new ArrayList<>(pending);
    }

    /** Queues a book whose sync task did not start; only a local shelf book can wait here. */
    public void enqueue(OnlineBookInfo book) {
        if (book instanceof LocalBook) {
            scheduleRetry((LocalBook) book);
        }
    }

    public synchronized void install(List<LocalBook> books) {
        if (books == null) {
            return;
        }
        for (LocalBook book : books) {
            if (book != null && !pending.contains(book)) {
                pending.add(book);
            }
        }
    }

    public synchronized void scheduleRetry(LocalBook book) {
        if (book != null && !pending.contains(book)) {
            pending.add(book);
        }
    }

    /** The waiting books went up: nothing waits any more. */
    public synchronized void refresh() {
        pending.clear();
    }
}
