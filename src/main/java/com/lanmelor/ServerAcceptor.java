package com.lanmelor;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;

/**
 * A {@link SocketSource} that wraps a ServerSocket and turns each accepted socket into a
 * connection via {@link #createConnection(String, Socket)}.
 */
public abstract class ServerAcceptor<T extends ItemSinkOps> implements SocketSource<T> {
    public final ServerSocket serverSocket;

    public ServerAcceptor(ServerSocket serverSocket) {
        this.serverSocket = serverSocket;
    }

    @Override
    public T accept() throws IOException {
        // Blocks until a peer connects. An IOException from accept or createConnection propagates
        // to the caller.
        final Socket socket = serverSocket.accept();
        String transport = formatAddress(socket.getRemoteSocketAddress());
        return createConnection(transport, socket);
    }

    @Override
    public void close() {
        IoUtils.closeQuietly(serverSocket);
    }

    /**
     * Returns the local {@link SocketAddress} of the wrapped server socket, formatted by
     * {@link #formatAddress(SocketAddress)}.
     */
    @Override
    public String toString() {
        return formatAddress(serverSocket.getLocalSocketAddress());
    }

    /**
     * Creates a connection for a socket accepted from the remote peer.
     *
     * @param transport the formatted remote address.
     * @param socket the accepted socket
     */
    public abstract T createConnection(String transport, Socket socket) throws IOException;

    /**
     * Returns the part of {@link SocketAddress#toString()} after the first slash, or the whole
     * string if it has no slash.
     *
     * @param socketAddress a non-null {@link SocketAddress}
     */
    public final String formatAddress(SocketAddress socketAddress) {
        String address = socketAddress.toString();
        // Only the text up to the first slash is dropped, so any host name before it is lost.
        final int idx = address.indexOf("/");
        if (idx >= 0) {
            address = address.substring(idx + 1);
        }
        return address;
    }
}
