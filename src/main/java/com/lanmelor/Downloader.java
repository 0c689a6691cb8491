package com.lanmelor;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads files over HTTP on a small pool: each task is written to "path.tmp" and renamed when
 * complete; its listener hears start, progress, completion, pause and failure on the main thread.
 */
public class Downloader {
    private static final Downloader INSTANCE = new Downloader();

    private final ExecutorService pool = Executors.newFixedThreadPool(3);
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<Integer, BaseDownloadTask> running = new ConcurrentHashMap<>();
    private final List<BaseDownloadTask> queued = new ArrayList<>();

    public static Downloader getInstance() {
        return INSTANCE;
    }

    public static Downloader getImpl() {
        return INSTANCE;
    }

    /** A new task for the url; set its path and listener, then start it. */
    public BaseDownloadTask setUrl(String url) {
        return new BaseDownloadTask().setUrl(url);
    }

    public BaseDownloadTask create(String url) {
        return setUrl(url);
    }

    public BaseDownloadTask load(String url) {
        return setUrl(url);
    }

    /** Queues a task; {@link #enqueue(DownloadListener5, boolean)} starts it. */
    synchronized void queue(BaseDownloadTask task) {
        queued.add(task);
    }

    /**
     * Starts every queued task that reports to the listener: one after another when serial,
     * else side by side on the pool. Returns how many were started.
     */
    public int enqueue(DownloadListener5 listener, boolean serial) {
        final List<BaseDownloadTask> tasks = new ArrayList<>();
        synchronized (this) {
            for (BaseDownloadTask task : new ArrayList<>(queued)) {
                if (task.getDownloadListener() == listener) {
                    queued.remove(task);
                    tasks.add(task);
                }
            }
        }
        if (serial) {
            final ExecutorService single = Executors.newSingleThreadExecutor();
            for (final BaseDownloadTask task : tasks) {
                running.put(task.getId(), task);
                single.execute(new Runnable() {
                    @Override
                    public void run() {
                        runNow(task);
                    }
                });
            }
            single.shutdown();
        } else {
            for (BaseDownloadTask task : tasks) {
                run(task);
            }
        }
        return tasks.size();
    }

    /** Same as {@link #enqueue(DownloadListener5, boolean)}. */
    public int register(DownloadListener5 listener, boolean serial) {
        return enqueue(listener, serial);
    }

    /** Pauses every running task that reports to the listener. */
    public void pause(DownloadListener5 listener) {
        for (BaseDownloadTask task : running.values()) {
            if (task.getDownloadListener() == listener) {
                task.pause();
            }
        }
    }

    public void cancel(int taskId) {
        pause(taskId);
    }

    /**
     * The state of the download of url to path: -3 when the file is complete, 3 while it runs,
     * 0 otherwise.
     */
    public int getStatus(String url, String path) {
        for (BaseDownloadTask task : running.values()) {
            if (url != null && url.equals(task.getUrl()) && path != null && path.equals(task.getPath())) {
                return 3;
            }
        }
        return path != null && new File(path).isFile() ? -3 : 0;
    }

    public void pause(int taskId) {
        BaseDownloadTask task = running.get(taskId);
        if (task != null) {
            task.pause();
        }
    }

    public void pauseAll() {
        for (BaseDownloadTask task : running.values()) {
            task.pause();
        }
    }

    void run(final BaseDownloadTask task) {
        running.put(task.getId(), task);
        pool.execute(new Runnable() {
            @Override
            public void run() {
                runNow(task);
            }
        });
    }

    private void runNow(final BaseDownloadTask task) {
        try {
            download(task);
        } catch (final IOException e) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (task.getListener() != null) {
                        task.getListener().onFail(task, e);
                        task.getListener().onError(task, e);
                    }
                }
            });
        } finally {
            running.remove(task.getId());
        }
    }

    private void download(final BaseDownloadTask task) throws IOException {
        File target = new File(task.getPath());
        File tmp = new File(task.getPath() + ".tmp");
        File parent = target.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(task.getUrl()).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(30000);
        try {
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code);
            }
            task.totalBytes = connection.getContentLengthLong();
            post(new Runnable() {
                @Override
                public void run() {
                    if (task.getListener() != null) {
                        task.getListener().onStart(task, 0, task.totalBytes);
                        task.getListener().onStarted(task, 0, task.totalBytes);
                    }
                }
            });
            long last = SystemClock.elapsedRealtime();
            long lastBytes = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buf = new byte[16 * 1024];
                int n;
                while ((n = in.read(buf)) != -1) {
                    if (task.paused) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (task.getListener() != null) {
                                    task.getListener().onPaused(task, task.soFarBytes, task.totalBytes);
                                }
                            }
                        });
                        return;
                    }
                    out.write(buf, 0, n);
                    task.soFarBytes += n;
                    long now = SystemClock.elapsedRealtime();
                    if (now - last >= (task.getCallbackMinInterval() > 0 ? task.getCallbackMinInterval() : 500)) {
                        task.speed = (int) ((task.soFarBytes - lastBytes) / Math.max(1, now - last));
                        last = now;
                        lastBytes = task.soFarBytes;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (task.getListener() != null) {
                                    task.getListener().onProgress(task, task.soFarBytes, task.totalBytes);
                                }
                            }
                        });
                    }
                }
            }
        } finally {
            connection.disconnect();
        }
        if (target.exists() && !target.delete()) {
            throw new IOException("cannot replace " + target);
        }
        if (!tmp.renameTo(target)) {
            throw new IOException("cannot rename " + tmp);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (task.getListener() != null) {
                    task.getListener().onComplete(task);
                    task.getListener().onCompleted(task);
                }
            }
        });
    }

    private void post(Runnable r) {
        main.post(r);
    }

    /** Always true: downloads run in the app's own process, with no service to connect to. */
    public boolean isConnected() {
        return true;
    }

    /** Runs the action once the downloader is connected, which it always is: at once. */
    public void bindService(Runnable onConnected) {
        onConnected.run();
    }

    /** Shows a download's notification under the id. */
    public void post(int id, Notification notification) {
        Context context = AppDirectories.getContext();
        if (context != null) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification);
        }
    }
}
