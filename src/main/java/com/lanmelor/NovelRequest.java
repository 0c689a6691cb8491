package com.lanmelor;

/**
 * Written from its callers: a novel API request under another name, a {@link NetworkTask} (type and
 * retry count) whose callback gets the parsed answer and whose start() sends it in the background.
 */
public abstract class NovelRequest<T> extends NetworkTask<T> {

    public NovelRequest(String type, int retryCount) {
        super(type, retryCount);
    }
}
