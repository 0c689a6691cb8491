/*
 * Wraps a stream in an ObjectOutputStream, which writes its header at once, then in a
 * ResettingObjectWriter with 70.
 */
package com.lanmelor;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class ObjectStreamFactory {
    public ResettingObjectWriter createObjectWriter(OutputStream out) throws IOException {
        return new ResettingObjectWriter(new ObjectOutputStream(out), 70);
    }
}
