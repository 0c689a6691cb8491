/*
 * Base64 output stream that makes the first two bytes it encodes 'u' and '{', whatever the caller
 * passed, and encodes later bytes unchanged.
 */
package com.lanmelor;

import android.util.Base64OutputStream;

import java.io.IOException;
import java.io.OutputStream;

public class PrefixedBase64Stream extends Base64OutputStream {
    public boolean wroteU = false;
    public boolean wroteBrace = false;

    @Override
    public void write(int oneByte) throws IOException {
        // Single-byte writes replace the argument: the first call encodes 'u', the second '{', and
        // only from the third call on is oneByte written.
        if (!wroteU) {
            super.write('u');
            wroteU = true;
        } else if (!wroteBrace) {
            super.write('{');
            wroteBrace = true;
        } else {
            super.write(oneByte);
        }
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        // Array writes patch the caller's buffer in place before encoding; for example, a first
        // write with count 5 sets buffer[offset] to 'u' and buffer[offset+1] to '{'.
        if (wroteU && !wroteBrace && count > 0 && buffer.length - offset > 0) {
            buffer[offset] = (byte) '{';
            wroteBrace = true;

        } else if (!wroteU && count == 1 && buffer.length - offset > 0) {
            buffer[offset] = (byte) 'u';
            wroteU = true;
        } else if (!wroteU && count > 1 && buffer.length - offset > 1) {
            buffer[offset] = 'u';
            wroteU = true;

            buffer[offset + 1] = '{';
            wroteBrace = true;
        }
        super.write(buffer, offset, count);
    }

    public PrefixedBase64Stream(OutputStream out, int flags) {
        super(out, flags);
    }
}
