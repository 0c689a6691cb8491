package com.lanmelor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Runs a socket server: accepts each client from its source, lets the subclass set it up, and
 * serves it on the executor until the thread is interrupted or the source fails.
 */
public abstract class ModuleInitializer<T extends ItemSinkOps> extends ContextAwareBase2 implements Runnable {
    public final Collection<T> clients = new ArrayList<>();
    public final SocketSource<T> source;
    public final Executor executor;
    public volatile boolean running;

    public ModuleInitializer(SocketSource<T> source, Executor executor) {
        this.source = source;
        this.executor = executor;
    }

    /**
     * Sets up a newly accepted client; false drops it.
     */
    public abstract boolean initialize(T client);

    public boolean isRunning() {
        return running;
    }

    /** Closes the source and every client. */
    public void stop() throws IOException {
        source.close();
        accept(new ResultCallback11<T>() {
            @Override
            public void onResult(T client) {
                client.close();
            }
        });
    }

    /** Hands each connected client to the visitor; a visitor that fails is logged. */
    public void accept(ResultCallback11<T> visitor) {
        Collection<T> copy;
        synchronized (clients) {
            copy = new ArrayList<>(clients);
        }
        for (T client : copy) {
            try {
                visitor.onResult(client);
            } catch (RuntimeException e) {
                error(client + ": " + e);
            }
        }
    }

    @Override
    public void run() {
        running = true;
        try {
            info("listening on " + source);
            while (!Thread.currentThread().isInterrupted()) {
                T client = source.accept();
                if (!initialize(client)) {
                    info(client + ": connection dropped");
                    client.close();
                    continue;
                }
                try {
                    executor.execute(new ClientTask(client));
                } catch (RejectedExecutionException e) {
                    info(client + ": connection dropped");
                    client.close();
                }
            }
        } catch (Exception e) {
            error("listener: " + e);
        }
        running = false;
        info("shutting down");
        source.close();
    }

    /** Serves one client, listing it while it runs. */
    public class ClientTask implements Runnable {
        public final T client;

        public ClientTask(T client) {
            this.client = client;
        }

        @Override
        public void run() {
            synchronized (clients) {
                clients.add(client);
            }
            try {
                client.run();
            } finally {
                synchronized (clients) {
                    clients.remove(client);
                }
            }
        }
    }
}
