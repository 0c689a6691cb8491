/*
 * Server whose sockets come from an SSL server socket factory, wrapped in
 * SecureServerSocketFactory together with an SslConfigHelper bound to the logger context. main
 * hands this class and the command-line arguments to ServerBase's start.
 */
package com.lanmelor;

import java.security.NoSuchAlgorithmException;
import java.util.Objects;

import javax.net.ServerSocketFactory;
import javax.net.ssl.SSLContext;

public class ServerSocketRunner extends ServerBase {

  public final ServerSocketFactory socketFactory;

  public ServerSocketRunner(LoggerContext context, int port) throws NoSuchAlgorithmException {
    // Uses the default SSLContext; SSLContext.getDefault throws NoSuchAlgorithmException when none
    // can be built.
    this(context, port, SSLContext.getDefault());
  }

  public ServerSocketRunner(LoggerContext context, int port, SSLContext sslContext) {
    super(context, port);
    // A null context fails here with this message, before any factory is built.
    Objects.requireNonNull(sslContext, "SSL context required");
    SslConfigHelper sslConfig = new SslConfigHelper();
    sslConfig.setContext(context);
    socketFactory = new SecureServerSocketFactory(sslConfig,
            sslContext.getServerSocketFactory());
  }

  @Override
  public ServerSocketFactory getSocketFactory() {
    return this.socketFactory;
  }

  public static void main(String[] args) throws Exception {
    start(ServerSocketRunner.class, args);
  }
}
