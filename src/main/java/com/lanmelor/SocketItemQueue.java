package com.lanmelor;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.Socket;
import java.net.SocketException;
import java.util.concurrent.BlockingQueue;

/**
 * One connection accepted by {@link SocketConnectionServer}: items offered to it wait in its
 * queue, and run() writes them to the socket as serialized objects until the thread is
 * interrupted or the peer goes away; then the socket is closed.
 */
public class SocketItemQueue extends ContextAwareBase implements ItemQueueApi, Runnable {
    /** The object stream forgets the objects it has written after this many items. */
    public static final int RESET_FREQUENCY = 70;

    public final String clientId;
    public final Socket socket;
    public BlockingQueue<Serializable> queue;

    public SocketItemQueue(String id, Socket socket) {
        super(null, null);
        this.clientId = "client " + id + ": ";
        this.socket = socket;
    }

    @Override
    public Object getOrigin() {
        return this;
    }

    /**
     * Queues the item for writing; false when the queue is full. Throws while no queue is set.
     */
    @Override
    public boolean offerItem(Serializable item) {
        if (queue == null) {
            throw new IllegalStateException("client has no event queue");
        }
        return queue.offer(item);
    }

    /** Sets the queue the connection writes from. */
    @Override
    public void offerAll(BlockingQueue<Serializable> items) {
        this.queue = items;
    }

    public void close() {
        IoUtils.closeQuietly(socket);
    }

    @Override
    public void run() {
        info(clientId + "connected");
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(socket.getOutputStream());
            int written = 0;
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    out.writeObject(queue.take());
                    out.flush();
                    if (++written >= RESET_FREQUENCY) {
                        out.reset();
                        written = 0;
                    }
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        } catch (SocketException e) {
            info(clientId + e);
        } catch (IOException | RuntimeException e) {
            error(clientId + e);
        } finally {
            IoUtils.closeQuietly(out);
            close();
            info(clientId + "connection closed");
        }
    }
}
