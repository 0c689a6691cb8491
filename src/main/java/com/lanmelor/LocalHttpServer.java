/*
 * Service that opens a listening server socket on a configurable host, port and backlog and wraps
 * it in a runnable server task. start builds the socket from the factory, wraps it as a socket
 * source, creates the task with the context's executor and then passes it the context; getRunnable
 * exposes that task, so it stays null until start has created it. stop delegates to the task and
 * logs IO failures instead of throwing. The factory, wrapping and creation methods are separate so
 * subclasses can replace each step.
 */
package com.lanmelor;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.UnknownHostException;
import java.util.concurrent.Executor;

import javax.net.ServerSocketFactory;

public class LocalHttpServer extends BaseService {

    public static final int DEFAULT_BACKLOG = 50;
    public ModuleInitializer<ServerSocketHolder> server;
    public String host;
    /**
     * Port 4560 and a backlog of 50 apply unless the setters are called before start.
     */
    public int port = 4560;
    public int backlog = DEFAULT_BACKLOG;

    @Override
    public void stop() {
        try {
            // Nothing to stop when start never created a server.
            if (null == this.server) {
                return;
            }

            server.stop();
        } catch (IOException e) {
            error("server shutdown error: " + e, e);
        }
    }

    public int getPort() {
        return this.port;
    }

    @Override
    public Runnable getRunnable() {
        return this.server;
    }

    @Override
    public boolean start() {
        ServerSocket serverSocket = null;
        try {
            serverSocket = createServerSocketFactory().createServerSocket(getPort(), getBacklog(), resolveHost());
            server = createServer(wrapServerSocket(serverSocket), this.getContext().getExecutor());
            server.setContext(this.getContext());
            return true;
        } catch (Exception e) {
            error("server startup error: " + e, e);
            // Closes a socket that was opened before a later step failed, so the port is not left
            // bound after start returns false.
            IoUtils.closeQuietly(serverSocket);
            return false;
        }
    }

    public ModuleInitializer<ServerSocketHolder> createServer(SocketSource<ServerSocketHolder> socketSource, Executor executor) {
        return new OpenPlayerTask(socketSource, executor);
    }

    public SocketSource<ServerSocketHolder> wrapServerSocket(ServerSocket serverSocket) {
        return new ServerSocketSource(serverSocket);
    }

    public void setPort(int port) {
        this.port = port;
    }

    public ServerSocketFactory createServerSocketFactory() throws Exception {
        return ServerSocketFactory.getDefault();
    }

    public String getHost() {
        return this.host;
    }

    public void setBacklog(int backlog) {
        this.backlog = backlog;
    }

    public int getBacklog() {
        return this.backlog;
    }

    public void setHost(String host) {
        this.host = host;
    }

    /**
     * A null host gives a null address, which ServerSocketFactory treats as listening on all local
     * addresses.
     */
    public InetAddress resolveHost() throws UnknownHostException {
        if (getHost() == null) {
            return null;
        }
        return InetAddress.getByName(getHost());
    }

}
