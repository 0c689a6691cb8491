/*
 * Decodes a CBOR map item from the stream. decode reads the length from the initial byte and picks
 * the definite or the indefinite path. Both paths pull alternating key and value elements through
 * the shared context, which also supplies the duplicate-key and auto-decode settings.
 */
package com.lanmelor;

import co.nstant.in.cbor.CborException;

import java.io.InputStream;

public class CborMapDecoder extends CborDecoder<CborMap> {

    public CborMapDecoder(CborContext context, InputStream inputStream) {
        super(context, inputStream);
    }

    @Override
    public CborMap decode(int initialByte) throws CborException {
        // A length of -1 marks the indefinite form, which ends at a BREAK item instead of after a
        // count of pairs.
        long arg = readLength(initialByte);
        return arg == -1 ? decodeIndefiniteMap() : decodeDefiniteMap(arg);
    }

    public final CborMap decodeIndefiniteMap() throws CborException {
        CborMap map = new CborMap();
        // Marks the map as decoded from the indefinite form; the definite path never sets this.
        map.setFlagged(true);
        // When auto-decoding is off, no entries are read here and the empty flagged map is
        // returned.
        if (context.isAutoDecodeIndefinite()) {
            while (true) {
                CborElement key = context.decodeNext();
                if (SpecialItem.BREAK.equals(key)) {
                    break;
                }
                CborElement value = context.decodeNext();
                if (key != null && value != null) {
                    if (context.isRejectDuplicateKeys() && map.get(key) != null) {
                        throw new CborException("Duplicate key found in map");
                    }
                    map.put(key, value);
                } else {
                    // A null key or value means the stream ended before the pair was complete.
                    throw new CborException("Unexpected end of stream");
                }
            }
        }
        return map;
    }

    public final CborMap decodeDefiniteMap(long arg) throws CborException {
        // The map is presized from the declared pair count.
        CborMap map = new CborMap(toInitialCapacity(arg));
        for (long i = 0; i < arg; i++) {
            CborElement key = context.decodeNext();
            CborElement value = context.decodeNext();
            if (key != null && value != null) {
                if (context.isRejectDuplicateKeys() && map.get(key) != null) {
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
