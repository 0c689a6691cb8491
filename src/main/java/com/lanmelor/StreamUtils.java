/*
 * Static helpers that drain an InputStream into a byte array or a string, logging failures and
 * returning null instead of throwing.
 */
package com.lanmelor;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class StreamUtils {
	public static String digitsPattern = "^\\d+$";

	@Deprecated
	public static String readString(InputStream inputSteam) {
		try {
			String str = null;
			byte[] buf = StreamUtils.readBytes(inputSteam);
			if (buf != null) {
				// Decodes with the platform default charset and drops a leading byte-order mark if
				// present.
				str = new String(buf);
				if (str.startsWith("\uFEFF")) {
					str = str.substring(1);
				}
			}
			return str;
		} catch (Exception ex) {
			Log.e("StringUtils", " getStringFromInput exception: ", ex);
		} finally {
			// readString closes the stream in this finally block even when reading fails;
			// readBytes leaves the stream open.
			if (inputSteam != null) {
				try {
					inputSteam.close();
				} catch (Exception e) {
					Log.e("StringUtils", e.toString());
				}
			}
		}
		return null;
	}

	@Deprecated
	public static byte[] readBytes(InputStream inputSteam) {
		// Reads in 1024-byte chunks until end of stream. Null input or an IOException gives null,
		// and an empty stream gives an empty array.
		if (inputSteam == null) {
			return null;
		}

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		int len;
		try {
			while ((len = inputSteam.read(buf, 0, buf.length)) != -1) {
				baos.write(buf, 0, len);
			}
		} catch (IOException e) {
			Log.e("StringUtils", e.toString());
			return null;
		}
		buf = baos.toByteArray();
		try {
			baos.close();
		} catch (IOException e) {
			Log.e("StringUtils", e.toString());
		}
		return buf;
	}
}
