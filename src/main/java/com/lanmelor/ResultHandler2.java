package com.lanmelor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ResultHandler2 extends Handler {
    public final TaskRunner3 owner;

    public ResultHandler2(TaskRunner3 owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    /**
     * Runs on the looper given to the constructor. Message 1 executes the task and then calls
     * checkFinished, message 2 delivers a result, and any other code is ignored.
     */
    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                ThreadedTask task = (ThreadedTask) message.obj;
                TaskRunner3.runTask(owner, task);
                TaskRunner3.checkFinished(owner);
                return;

            case 2:
                TaskRunner3.deliverResult(owner, message.obj);
                return;

            default:
                return;
        }
    }
}
