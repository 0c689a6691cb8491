/*
 * Holds int kind constants whose names give their decimal values; most are multiples of eight,
 * with a few small values from 0 to 7 and one larger value.
 */
package com.lanmelor;

public class EntryKindConstants {

    public static final int KIND_NONE = 0;
    public static final int KIND_1 = 1;
    /**
     * 0x04 is 4; the trailing 100 is its binary form.
     */
    public static final int KIND_4 = 0x04;  // 100

    /**
     * Equals KIND_NONE, so code comparing values cannot tell these two apart.
     */
    public static final int KIND_UNSPECIFIED = 0;

    public static final int KIND_5 = 5;
    public static final int KIND_16 = 0x10;
    public static final int KIND_64 = 0x40;
    public static final int KIND_104 = 0x68;
    public static final int KIND_128 = 0x80;
    public static final int KIND_136 = 0x88;
    public static final int KIND_112 = 0x70;
    public static final int KIND_152 = 0x98;
    public static final int KIND_120 = 0x78;
    public static final int KIND_72 = 0x48;
    public static final int KIND_7=0x07;
    public static final int KIND_160=0xa0;
    public static final int KIND_2 = 2;
    public static final int KIND_3 = 3;
    public static final int KIND_6 = 6;
    public static final int KIND_8 = 8;
    public static final int KIND_40 = 0x28;  // 40
    public static final int KIND_48 = 0x30;
    public static final int KIND_56 = 0x38; // 56
    public static final int KIND_80 = 0x50;
    public static final int KIND_168 = 0xA8;  // 168
    public static final int KIND_144 = 0x90;
    public static final int KIND_176 = 0xB0;
    public static final int KIND_88 = 0x58;  // 88
    public static final int KIND_24 = 0x18;  // 24
    public static final int KIND_32 = 0x20;  // 32
    /**
     * 0x202 is 512 + 2, the only value above 0xFF.
     */
    public static final int KIND_514 = 0x202;  // 514
    public static final int KIND_184 = 0xb8;
    public static final int KIND_96 = 0x60;
}
