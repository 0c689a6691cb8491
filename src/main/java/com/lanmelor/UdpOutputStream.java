/*
 * Collects written bytes in memory and sends everything buffered as one UDP datagram on each
 * flush, to the host and port set at construction. Nothing is sent by write alone. close releases
 * the socket, and flush afterwards sends nothing.
 */
package com.lanmelor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

public class UdpOutputStream extends OutputStream {

	public InetAddress address;
	public final int port;

	/**
	 * Holds bytes written since the last flush; flush replaces or empties it.
	 */
	public ByteArrayOutputStream buffer = new ByteArrayOutputStream();

	public DatagramSocket socket;
	/**
	 * Limit above which flush drops the buffer for a new one instead of reusing it, so a large
	 * burst does not keep its memory.
	 */
	public static final int MAX_BUFFER_SIZE = 1024;

	public UdpOutputStream(String host, int port) throws UnknownHostException, SocketException {
		this.address = InetAddress.getByName(host);
		this.port = port;
		this.socket = new DatagramSocket();
	}

	public int getPort() {
		return port;
	}

	@Override
	public void close() {
		if (this.socket != null) {
			this.socket.close();
		}
		// Fields are cleared after closing, so the socket != null check in flush skips sending on
		// a closed stream.
		this.address = null;
		this.socket = null;
	}

	public int getSendBufferSize() throws SocketException {
		return this.socket.getSendBufferSize();
	}

	@Override
	public void flush() throws IOException {
		// The whole buffer goes into one packet, so one flush of N bytes sends exactly one
		// datagram of N bytes.
		byte[] buf = buffer.toByteArray();
		DatagramPacket packet = new DatagramPacket(buf, buf.length, this.address, this.port);
		// The buffer is emptied before the send, so if send throws, the flushed bytes are lost,
		// not retried.
		if (buffer.size() > MAX_BUFFER_SIZE) {
			buffer = new ByteArrayOutputStream();
		} else {
			buffer.reset();
		}
		// An empty flush sends no datagram at all.
		if (buf.length == 0) {
			return;
		}
		if (this.socket != null) {
			this.socket.send(packet);
		}
	}

	@Override
	public void write(int oneByte) throws IOException {
		buffer.write(oneByte);
	}

	/**
	 * The parameter hides the buffer field, so this.buffer is needed. OutputStream.write(byte[])
	 * also ends up here.
	 */
	@Override
	public void write(byte[] buffer, int offset, int count) throws IOException {
		this.buffer.write(buffer, offset, count);
	}

}
