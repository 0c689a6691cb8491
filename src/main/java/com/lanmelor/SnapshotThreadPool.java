package com.lanmelor;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Hands download snapshots to the listener on a few background threads: all snapshots of one task
 * go to the same single-thread executor, so each task's messages arrive in order while different
 * tasks run side by side. The threads are daemons, so a replaced pool does not keep the process up.
 */
public class SnapshotThreadPool {
    public final List<ExecutorService> executors;
    public final SnapshotDispatcher.SnapshotListener listener;

    public SnapshotThreadPool(int poolCount, SnapshotDispatcher.SnapshotListener listener) {
        this.listener = listener;
        this.executors = new ArrayList<>(poolCount);
        for (int i = 0; i < poolCount; i++) {
            executors.add(Executors.newSingleThreadExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable, "SnapshotThreadPool");
                    thread.setDaemon(true);
                    return thread;
                }
            }));
        }
    }

    public void dispatch(final MessageSnapshot snapshot) {
        int index = Math.floorMod(snapshot.getId(), executors.size());
        executors.get(index).execute(new Runnable() {
            @Override
            public void run() {
                listener.onSnapshot(snapshot);
            }
        });
    }
}
