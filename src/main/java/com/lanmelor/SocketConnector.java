/*
 * Opens a TCP socket to a fixed address and port, retrying after each failure with delays taken
 * from a Backoff. connect runs the retry loop on the calling thread and, on success, stores the
 * socket and wakes every thread blocked in waitForSocket through a lock and condition. Each
 * connector is single-use. The listener and socket factory fall back to defaults when unset.
 */
package com.lanmelor;

import java.net.InetAddress;
import java.net.Socket;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.net.SocketFactory;

public class SocketConnector implements Connector {
    public final InetAddress address;
    public final int port;
    public final Lock lock = new ReentrantLock();
    public final Condition socketReady = lock.newCondition();
    public ConnectorListener listener;
    public SocketFactory socketFactory;
    public Socket socket;
    public Backoff backoff;

    public SocketConnector(InetAddress address, int port, int initialDelayMillis, int nextDelayMillis) {
        // Builds a DelaySequence, so the first attempt waits initialDelayMillis and each retry
        // waits nextDelayMillis.
        this(address, port, new DelaySequence(initialDelayMillis, nextDelayMillis));
    }

    public SocketConnector(InetAddress address, int port, Backoff backoff) {
        this.address = address;
        this.port = port;
        this.backoff = backoff;
    }

    @Override
    public void setSocketFactory(SocketFactory socketFactory) {
        this.socketFactory = socketFactory;
    }

    public void connect() {
        if (this.socket != null) {
            throw new IllegalStateException("connector cannot be reused");
        }
        if (this.listener == null) {
            this.listener = new LoggingListener();
        }
        if (this.socketFactory == null) {
            this.socketFactory = SocketFactory.getDefault();
        }
        try {
            // The delay is slept before every attempt, the first one included. Each failed
            // createSocket is reported and retried. An interrupt during the sleep is reported and
            // ends connect without a socket.
            while (!Thread.currentThread().isInterrupted()) {
                Thread.sleep(this.backoff.nextDelay());
                try {
                    this.socket = this.socketFactory.createSocket(this.address, this.port);
                    this.signalSocketReady();
                    return;
                } catch (Exception e) {
                    this.listener.onError(this, e);
                    continue;
                }
            }
        } catch (InterruptedException e) {
            this.listener.onError(this, e);
        }
    }


    @Override
    public void setListener(ConnectorListener listener) {
        this.listener = listener;
    }

    @Override
    public Socket call() throws InterruptedException {
        return null;
    }

    public final void signalSocketReady() {
        this.lock.lock();
        try {
            this.socketReady.signalAll();
        } finally {
            this.lock.unlock();
        }
    }

    /**
     * Long.MAX_VALUE milliseconds means the caller in effect waits until a socket exists.
     */
    public Socket waitForSocket() throws InterruptedException {
        return this.waitForSocket(Long.MAX_VALUE);
    }

    public Socket waitForSocket(long timeoutMillis) throws InterruptedException {
        boolean timeout = false;
        this.lock.lock();
        Socket current;
        try {
            // Each await is given the full timeoutMillis again. The loop ends once the socket is
            // set or an await times out, and in the timeout case the result is null.
            while((current = this.socket) == null && !timeout) {
                timeout = !this.socketReady.await(timeoutMillis, TimeUnit.MILLISECONDS);
            }
            return current;
        } finally {
            this.lock.unlock();
        }
    }

    public static class LoggingListener implements ConnectorListener {
        public LoggingListener() {
        }

        @Override
        public void onError(Connector connector, Exception e) {
            System.out.println(e);
        }
    }

    public interface Backoff {
        int nextDelay();
    }

    /**
     * Returns the initial delay once, then the fixed next delay forever. For example, (0, 1000)
     * yields 0, 1000, 1000.
     */
    public static class DelaySequence implements Backoff {
        public final int nextDelay;
        public int current;

        public DelaySequence(int initialDelay, int nextDelay) {
            this.current = initialDelay;
            this.nextDelay = nextDelay;
        }

        @Override
        public int nextDelay() {
            int result = this.current;
            this.current = this.nextDelay;
            return result;
        }
    }
}
