/*
 * Output stream that writes to a syslog host and port through UdpOutputStream. It sets the
 * inherited resilient flag and overrides createOutputStream to open a fresh UDP stream to the same
 * endpoint.
 */
package com.lanmelor;

import java.io.IOException;
import java.io.OutputStream;
import java.net.SocketException;
import java.net.UnknownHostException;

public class SyslogOutputStream extends BaseOutputStream {
    public int port;
    public String host;

    public SyslogOutputStream(String host, int port) throws UnknownHostException, SocketException {
        super();
        this.host = host;
        this.port = port;
        this.stream = new UdpOutputStream(host, port);
        this.resilient = true;
    }

    @Override  // com.lanmelor.BaseOutputStream
    public OutputStream createOutputStream() throws IOException {
        // Builds a new stream from the stored host and port rather than reusing the one opened in
        // the constructor.
        return new UdpOutputStream(this.host, this.port);
    }

    @Override
    public String toString() {
        return "c.q.l.c.recovery.ResilientSyslogOutputStream@" + System.identityHashCode(this);
    }

    @Override  // com.lanmelor.BaseOutputStream
    public String describe() {
        return "syslog [" + this.host + ":" + this.port + "]";
    }
}
