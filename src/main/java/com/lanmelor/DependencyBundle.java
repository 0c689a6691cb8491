package com.lanmelor;

/**
 * One chapter-content request of the reader's data repository: the chapter asked for, the
 * callback that gets the answer, and whether it has been answered (a request answers once).
 */
public class DependencyBundle implements com.lanmelor.ChapterContentTask {
    public AdInfo4 chapter;
    public ResultCallback6<AdInfo4> callback;
    public final State state = new State();

    /** The owner (the repository that made the request) is not kept. */
    public DependencyBundle(Object owner, AdInfo4 chapter, ResultCallback6<AdInfo4> callback) {
        this.chapter = chapter;
        this.callback = callback;
    }

    public static class State {
        public boolean returned;
    }
}
