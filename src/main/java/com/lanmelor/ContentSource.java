package com.lanmelor;

/**
 * A layout that turns one event into text, with the header texts and content type it writes
 * around that text; it lives in a context and is started and stopped.
 */
public interface ContentSource<T> {
    String doLayout(T event);

    String getTag();

    String getContentType();

    String getContentId();

    String getContentTag();

    String getContentEncoding();

    ScheduledTaskHost getContext();

    void setContext(ScheduledTaskHost host);

    void start();

    void stop();
}
