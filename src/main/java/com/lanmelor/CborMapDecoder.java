package com.lanmelor;

import co.nstant.in.cbor.CborException;

import java.io.InputStream;

public class CborMapDecoder extends CborDecoder<CborMap> {

    public CborMapDecoder(CborContext context, InputStream inputStream) {
        super(context, inputStream);
    }

    @Override
    public CborMap decodeItem(int initialByte) throws CborException {
        // An argument of -1 marks an indefinite-length map.
        long arg = readArgument(initialByte);
        return arg == -1 ? decodeIndefiniteMap() : decodeDefiniteMap(arg);
    }

    /**
     * Reads key/value pairs until a BREAK item appears in key position.
     */
    public final CborMap decodeIndefiniteMap() throws CborException {
        CborMap map = new CborMap();
        map.setIndefinite(true);
        if (reader.hasNext()) {
            while (true) {
                CborElement key = reader.readItem();
                if (SpecialItem.BREAK.equals(key)) {
                    break;
                }
                CborElement value = reader.readItem();
                // A null key or value means the stream ended mid-pair.
                if (key != null && value != null) {
                    // Duplicates are checked only when the reader is set to reject them; otherwise
                    // a later value replaces the earlier one.
                    if (reader.isRejectDuplicateKeys() && map.get(key) != null) {
                        throw new CborException("Duplicate key found in map");
                    }
                    map.put(key, value);
                } else {
                    throw new CborException("Unexpected end of stream");
                }
            }
        }
        return map;
    }

    /**
     * Reads exactly `arg` pairs. A null item before that count is treated as end of stream.
     */
    public final CborMap decodeDefiniteMap(long arg) throws CborException {
        CborMap map = new CborMap(mapCapacity(arg));
        for (long i = 0; i < arg; i++) {
            CborElement key = reader.readItem();
            CborElement value = reader.readItem();
            if (key != null && value != null) {
                if (reader.isRejectDuplicateKeys() && map.get(key) != null) {
                    throw new CborException("Duplicate key found in map");
                }
                map.put(key, value);
            } else {
                throw new CborException("Unexpected end of stream");
            }
        }
        return map;
    }
}
