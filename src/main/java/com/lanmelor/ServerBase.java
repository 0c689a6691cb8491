package com.lanmelor;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import javax.net.ServerSocketFactory;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.joran.JoranConfigurator;
import ch.qos.logback.classic.net.server.HardenedLoggingEventInputStream;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.joran.spi.JoranException;

/**
 * Socket server that receives serialized logging events from remote clients and logs each
 * through the logger of the same name in its {@link LoggerContext}. One thread per client.
 */
public class ServerBase extends Thread {
    public final LoggerContext context;
    public final int port;
    public final List<Socket> clients = new ArrayList<>();
    public ServerSocket serverSocket;
    public volatile boolean closed;

    public ServerBase(LoggerContext context, int port) {
        this.context = context;
        this.port = port;
        setName("ServerBase-" + port);
    }

    public ServerSocketFactory getSocketFactory() {
        return ServerSocketFactory.getDefault();
    }

    @Override
    public void run() {
        try {
            serverSocket = getSocketFactory().createServerSocket(port);
            while (!closed) {
                final Socket socket = serverSocket.accept();
                synchronized (clients) {
                    clients.add(socket);
                }
                Thread reader = new Thread(() -> readEvents(socket), "ServerBase-client-" + socket.getRemoteSocketAddress());
                reader.setDaemon(true);
                reader.start();
            }
        } catch (IOException e) {
            if (!closed) {
                context.getHolder().append(new ErrorLogEvent("Socket server stopped", this, e));
            }
        } finally {
            close();
        }
    }

    public void readEvents(Socket socket) {
        try (HardenedLoggingEventInputStream in = new HardenedLoggingEventInputStream(new BufferedInputStream(socket.getInputStream()))) {
            while (!closed) {
                ILoggingEvent event = (ILoggingEvent) in.readObject();
                Logger logger = context.getLogger(event.getLoggerName());
                if (logger.isEnabledFor(event.getLevel())) {
                    logger.callAppenders(event);
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            // The client closed its end or sent something that is not a logging event.
        } finally {
            synchronized (clients) {
                clients.remove(socket);
            }
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    public void close() {
        closed = true;
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException ignored) {
        }
        synchronized (clients) {
            for (Socket socket : clients) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
            clients.clear();
        }
    }

    /**
     * Command-line start: {@code port configFile}. Configures a new context from the logback
     * configuration file, then runs a server of the given type on the port.
     */
    public static void start(Class<? extends ServerBase> type, String[] args) throws Exception {
        if (args.length != 2) {
            throw new IllegalArgumentException(String.format("Usage: java %s port configFile", type.getName()));
        }
        int port = Integer.parseInt(args[0]);
        LoggerContext context = new LoggerContext();
        configure(context, args[1]);
        ServerBase server = type.getConstructor(LoggerContext.class, int.class).newInstance(context, port);
        server.start();
    }

    public static void configure(LoggerContext context, String configFile) throws JoranException {
        JoranConfigurator configurator = new JoranConfigurator();
        context.loggers.reset();
        configurator.setContext(context.loggers);
        configurator.doConfigure(configFile);
    }
}
