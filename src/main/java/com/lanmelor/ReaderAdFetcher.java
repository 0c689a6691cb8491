package com.lanmelor;

/** Fetches the reader's ads; the reader's callback is told what it needs to show them. */
public class ReaderAdFetcher {
    public static ReaderAdFetcher instance;

    public AdProvider listener;

    public static synchronized ReaderAdFetcher getInstance() {
        if (instance == null) {
            instance = new ReaderAdFetcher();
        }
        return instance;
    }
}
