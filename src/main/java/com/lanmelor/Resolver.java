package com.lanmelor;

/**
 * Adds a view conversion and a value accessor to ContextProvider.
 */
public interface Resolver extends ContextProvider {
    Object convert(Object view);
    Object value();
    // reader2: members written from their callers
    default Object getApplicationContext() {
        return null;
    }

    default boolean isTaskRoot() {
        return false;
    }

    default Object findViewById(int arg0) {
        return null;
    }

    default void overridePendingTransition(int arg0, int arg1) {
    }

    default boolean getIntent() {
        return false;
    }

    default boolean interceptCreate(app.novel.reader.ReaderActivity arg0) {
        return false;
    }

    // reader2: end
}
