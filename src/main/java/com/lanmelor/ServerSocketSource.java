package com.lanmelor;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * The receiving server's source of clients: each accepted socket becomes a client that reads the
 * events sent over it.
 */
public class ServerSocketSource extends ServerAcceptor<ServerSocketHolder> {

    public ServerSocketSource(ServerSocket serverSocket) {
        super(serverSocket);
    }

    @Override
    public ServerSocketHolder createConnection(String transport, Socket socket) throws IOException {
        return new EventStreamClient(transport, socket);
    }
}
