package com.lanmelor;

import javax.crypto.ShortBufferException;

public interface Padding {
    int calculatePadLength(int length);
    void addPadding(byte[] data, int offset, int length) throws ShortBufferException;
    int removePadding(byte[] data, int offset, int length);
}
