package com.lanmelor;

import java.io.IOException;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.UnknownHostException;

import javax.net.ServerSocketFactory;

/**
 * An appender that serves its events to every client connected to its server socket: start opens
 * the socket and runs the server on the context's executor; append hands each event, converted to
 * what is sent, to the clients' queues.
 */
public class SocketServer<T> extends ContextAwareBase2 implements Startable {
    /** The defaults of the library this class copies (logback's server socket appender). */
    public static final int DEFAULT_PORT = 4560;
    public static final int DEFAULT_BACKLOG = 50;
    public static final int DEFAULT_CLIENT_QUEUE_SIZE = 100;

    public int port = DEFAULT_PORT;
    public int backlog = DEFAULT_BACKLOG;
    public int clientQueueSize = DEFAULT_CLIENT_QUEUE_SIZE;
    public String address;
    public ModuleInitializer<ItemQueueApi> runner;
    public volatile boolean started;

    @Override
    public void start() {
        if (isStarted()) {
            return;
        }
        ServerSocket socket = null;
        try {
            socket = getServerSocketFactory().createServerSocket(port, backlog, getInetAddress());
            runner = new QueueSetupTask(new SocketConnectionServer(socket), getContext().getExecutor(), clientQueueSize);
            runner.setContext(getContext());
            getContext().getExecutor().execute(runner);
            started = true;
        } catch (Exception e) {
            error("server startup error: " + e, e);
            IoUtils.closeQuietly(socket);
        }
    }

    @Override
    public boolean isStarted() {
        return started;
    }

    @Override
    public void stop() {
        if (!isStarted()) {
            return;
        }
        try {
            runner.stop();
            started = false;
        } catch (IOException e) {
            error("server shutdown error: " + e, e);
        }
    }

    /**
     * Sends the event to every connected client; a client whose queue is full misses it.
     */
    public void append(T event) {
        if (event == null || !isStarted()) {
            return;
        }
        onEvent(event);
        final Serializable converted = (Serializable) getConverter().convert(event);
        runner.accept(new ResultCallback11<ItemQueueApi>() {
            @Override
            public void onResult(ItemQueueApi client) {
                if (!client.offerItem(converted)) {
                    info(client + ": queue full");
                }
            }
        });
    }

    public ServerSocketFactory getServerSocketFactory() throws Exception {
        return ServerSocketFactory.getDefault();
    }

    /** The address to bind to; null (no address set) binds to all local addresses. */
    public InetAddress getInetAddress() throws UnknownHostException {
        if (address == null) {
            return null;
        }
        return InetAddress.getByName(address);
    }

    /**
     * Called with each event before it is sent; nothing to do by default.
     */
    public void onEvent(T event) {
    }

    /**
     * The converter that turns an event into what is sent; none by default.
     */
    public Converter<T> getConverter() {
        return null;
    }
}
