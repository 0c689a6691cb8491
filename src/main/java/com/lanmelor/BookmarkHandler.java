/*
 * Runs on the given looper. When message code 1, 2, 3 or 4 arrives, it marks the owning save
 * request as processed and starts the first queued task, if any, on a new thread named
 * bookmark_task. Other codes are ignored.
 */
package com.lanmelor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.LinkedList;

import app.wire.task.state.ProcessState;

public class BookmarkHandler extends Handler {
    public final FileSaveRequest owner;

    public BookmarkHandler(FileSaveRequest fileSaveRequest, Looper looper) {
        super(looper);
        this.owner = fileSaveRequest;
    }

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
            case 2:
            case 3:
            case 4:
                this.owner.status = ProcessState.PROCESSED;
                LinkedList<Runnable> q = this.owner.pendingTasks;
                if (q != null && q.size() > 0) {
                    // Only one queued task is started per message; the rest wait for later
                    // messages.
                    Runnable next = this.owner.pendingTasks.removeFirst();
                    if (next != null) {
                        new Thread(next, "bookmark_task").start();
                    }
                    break;
                } else {
                    return;
                }
        }
    }
}
