package com.lanmelor;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketException;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.net.server.HardenedLoggingEventInputStream;
import ch.qos.logback.classic.spi.ILoggingEvent;

/**
 * One connection of the receiving socket server: run() reads the serialized logging events the
 * remote appender sends and logs each through the logger of the same name in the logger context,
 * until the peer goes away; then the socket is closed.
 */
public class EventStreamClient extends ContextAwareBase2 implements ServerSocketHolder {
    public final String id;
    public final Socket socket;
    public LoggerContext context;

    public EventStreamClient(String id, Socket socket) {
        this.id = "client " + id + ": ";
        this.socket = socket;
    }

    @Override
    public void start(LoggerContext context) {
        this.context = context;
        setContext(context);
    }

    @Override
    public void close() {
        IoUtils.closeQuietly(socket);
    }

    @Override
    public void run() {
        info(id + "connected");
        try (HardenedLoggingEventInputStream in = new HardenedLoggingEventInputStream(new BufferedInputStream(socket.getInputStream()))) {
            while (true) {
                ILoggingEvent event = (ILoggingEvent) in.readObject();
                Logger logger = context.getLogger(event.getLoggerName());
                if (logger.isEnabledFor(event.getLevel())) {
                    logger.callAppenders(event);
                }
            }
        } catch (EOFException | SocketException e) {
            info(id + e);
        } catch (IOException | ClassNotFoundException | RuntimeException e) {
            error(id + e);
        } finally {
            close();
            info(id + "connection closed");
        }
    }

    @Override
    public String toString() {
        return id;
    }
}
