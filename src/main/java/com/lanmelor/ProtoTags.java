/*
 * Packs and splits protocol buffer field tags, with the wire type in the low three bits.
 */
package com.lanmelor;

public abstract class ProtoTags {
    static {
        makeTag(1, 3);
        makeTag(1, 4);
        makeTag(2, 0);
        makeTag(3, 2);
    }

    public static int getFieldNumber(int tag) {
        return tag >>> 3;
    }

    public static int makeTag(int fieldNumber, int wireType) {
        // For example, field 3 with wire type 2 gives 26.
        return (fieldNumber << 3) | wireType;
    }

    public static int getWireType(int tag) {
        return tag & 7;
    }
}
