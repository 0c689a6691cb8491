package com.lanmelor;

public interface Encryptor {
    /** Encrypts the first length bytes of content. */
    byte[] encrypt(byte[] content, int length);
}
