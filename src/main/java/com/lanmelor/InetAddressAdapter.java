package com.lanmelor;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.net.InetAddress;

/**
 * Reads and writes {@link InetAddress} values as host address strings.
 */
public final class InetAddressAdapter extends TypeAdapter {

    /**
     * Writes the value returned by {@code InetAddress.getHostAddress}, or null when the value is null.
     */
    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        InetAddress address = (InetAddress) value;
        out.value(address == null ? null : address.getHostAddress());
    }

    /**
     * Reads a string and resolves it with {@link InetAddress#getByName(String)}.
     * A null token is consumed and yields null.
     */
    @Override
    public Object read(JsonReader in) {
        try {
            InetAddress returnValue = null;

            // A null token is consumed so the reader moves past it, and the result stays null.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
            } else {
                // A literal address string is parsed directly; a host name may cause a name
                // lookup.
                returnValue = InetAddress.getByName(in.nextString());
            }

            return returnValue;
        } catch (Throwable thrown) {
            // Lookup failures such as UnknownHostException propagate unchanged rather than
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows the given throwable without declaring checked exceptions.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown as it is; the return type lets
        // callers write "throw".
        throw (T) thrown;
    }
}
