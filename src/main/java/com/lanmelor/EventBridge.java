package com.lanmelor;

/** The reader session the loading tasks run on, with the engine listener as its callback. */

public class EventBridge extends ReaderSession {
    /** The one session (the engine's service): the loading tasks find it through getTtsEngine. */
    public EventBridge() {
        instance = this;
    }

    public void submit(int arg0, String arg1, int arg2, com.lanmelor.BookLoader arg3, boolean arg4) {
    }

    public void submit(int arg0, String arg1, int arg2, com.lanmelor.OnlineChapterLoadTask arg3, boolean arg4) {
    }

    /** Queues a load task on the session's scheduler (nothing without one). */
    public void submit(int priority, String tag, app.ad.model.event.type.EventType type, com.lanmelor.BaseTask task, boolean removeDuplicates) {
        if (reporter != null && task != null) {
            reporter.submit(priority, tag, type, task, removeDuplicates);
        }
    }

    public com.lanmelor.Callback5 callback;
    public static com.lanmelor.EventBridge instance;
    public com.lanmelor.ResultWaiter waiter;
    public com.lanmelor.ResultWaiter task;

}
