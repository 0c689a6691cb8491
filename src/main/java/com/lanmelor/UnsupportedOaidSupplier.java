/*
 * OAID supplier that reports no support and answers each non-null listener at once with an
 * OAIDException error.
 */
package com.lanmelor;

import com.github.gzuliyujiang.oaid.OAIDException;

public class UnsupportedOaidSupplier implements ListenerRegistrar {
    @Override
    public boolean supported() {
        return false;
    }

    @Override
    public void register(OaidListener listener) {
        if (listener != null) {
            listener.onOAIDGetError(new OAIDException("Unsupported"));
        }
    }
}
