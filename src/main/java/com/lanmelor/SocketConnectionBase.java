package com.lanmelor;

import java.io.EOFException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.SocketFactory;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.net.server.HardenedLoggingEventInputStream;
import ch.qos.logback.classic.spi.ILoggingEvent;

/**
 * A receiver that connects to a remote socket appender (reconnecting after each lost connection)
 * and logs the events it reads through the loggers of the same names in its logger context.
 */
public class SocketConnectionBase extends BaseService implements Runnable, ConnectorListener {
    /** Milliseconds; the defaults of the library this class copies (logback's socket receiver). */
    public static final int DEFAULT_RECONNECTION_DELAY = 30000;
    public static final int DEFAULT_ACCEPT_CONNECTION_DELAY = 5000;

    public String remoteHost;
    public InetAddress address;
    public int port;
    public int reconnectionDelay;
    public int acceptConnectionTimeout = DEFAULT_ACCEPT_CONNECTION_DELAY;
    public String receiverId;
    public volatile Socket socket;

    /**
     * Checks the settings; false (with the errors logged) when the port or host is missing or the
     * host is unknown.
     */
    public boolean connect() {
        int errorCount = 0;
        if (port == 0) {
            errorCount++;
            error("No port was configured for receiver.");
        }
        if (remoteHost == null) {
            errorCount++;
            error("No host name or address was configured for receiver.");
        }
        if (reconnectionDelay == 0) {
            reconnectionDelay = DEFAULT_RECONNECTION_DELAY;
        }
        if (errorCount == 0) {
            try {
                address = InetAddress.getByName(remoteHost);
            } catch (UnknownHostException e) {
                error("unknown host: " + remoteHost);
                errorCount++;
            }
        }
        if (errorCount == 0) {
            receiverId = "receiver " + remoteHost + ":" + port + ": ";
        }
        return errorCount == 0;
    }

    @Override
    public boolean start() {
        return connect();
    }

    @Override
    public void stop() {
        IoUtils.closeQuietly(socket);
    }

    @Override
    public Runnable getRunnable() {
        return this;
    }

    public SocketFactory getSocketFactory() {
        return SocketFactory.getDefault();
    }

    @Override
    public void run() {
        LoggerContext lc = (LoggerContext) getContext();
        while (!Thread.currentThread().isInterrupted()) {
            SocketConnector connector = new SocketConnector(address, port, 0, reconnectionDelay);
            connector.setListener(this);
            connector.setSocketFactory(getSocketFactory());
            connector.connect();
            socket = connector.socket;
            if (socket == null) {
                break;
            }
            dispatchEvents(lc);
        }
        info("shutting down");
    }

    public void dispatchEvents(LoggerContext lc) {
        try {
            socket.setSoTimeout(acceptConnectionTimeout);
            HardenedLoggingEventInputStream in = new HardenedLoggingEventInputStream(socket.getInputStream());
            socket.setSoTimeout(0);
            info(receiverId + "connection established");
            while (true) {
                ILoggingEvent event = (ILoggingEvent) in.readObject();
                Logger logger = lc.getLogger(event.getLoggerName());
                if (logger.isEnabledFor(event.getLevel())) {
                    logger.callAppenders(event);
                }
            }
        } catch (EOFException e) {
            info(receiverId + "end-of-stream detected");
        } catch (IOException e) {
            info(receiverId + "connection failed: " + e);
        } catch (ClassNotFoundException e) {
            info(receiverId + "unknown event class: " + e);
        } finally {
            IoUtils.closeQuietly(socket);
            socket = null;
            info(receiverId + "connection closed");
        }
    }

    @Override
    public void onError(Connector connector, Exception e) {
        if (e instanceof InterruptedException) {
            info("connector interrupted");
        } else if (e instanceof ConnectException) {
            info(receiverId + "connection refused");
        } else {
            info(receiverId + e);
        }
    }
}
