/*
 * Supplies ServerAcceptor with one connection per socket: createConnection wraps the port string
 * and the socket in a new SocketItemQueue.
 */
package com.lanmelor;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

public class SocketConnectionServer extends ServerAcceptor<ItemQueueApi> {

   public SocketConnectionServer(final ServerSocket serverSocket) {
      super(serverSocket);
   }

   @Override
   public ItemQueueApi createConnection(final String port,
                              final Socket socket) throws IOException {
      return new SocketItemQueue(port, socket);
   }
}
