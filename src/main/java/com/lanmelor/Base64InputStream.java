/*
 * Wraps an InputStream in commons-codec's BaseNCodecInputStream, so bytes read come out
 * Base64-encoded when doEncode is true and decoded when it is false, always with the standard
 * alphabet rather than the URL-safe one.
 */
package com.lanmelor;

import java.io.InputStream;

import org.apache.commons.codec.CodecPolicy;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.BaseNCodecInputStream;

/**
 * Each constructor creates its own Base64 codec. The single-argument form passes doEncode as
 * false.
 */
public class Base64InputStream extends BaseNCodecInputStream {
	public Base64InputStream(InputStream in) {
		this(in, false);
	}
	public Base64InputStream(InputStream in, boolean doEncode) {
		super(in, new Base64(false), doEncode);
	}
	/**
	 * bufferSize and pad reach the Base64 constructor as its line length and line separator.
	 */
	public Base64InputStream(InputStream in, boolean doEncode, int bufferSize, byte[] pad) {
		super(in, new Base64(bufferSize, pad), doEncode);
	}
	/**
	 * policy sets whether decoding is lenient or strict about trailing bits that cannot form a
	 * whole byte.
	 */
	public Base64InputStream(InputStream in, boolean doEncode, int bufferSize, byte[] pad, CodecPolicy policy) {
		super(in, new Base64(bufferSize, pad, false, policy), doEncode);
	}
}
