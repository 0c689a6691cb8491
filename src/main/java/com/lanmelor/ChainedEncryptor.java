package com.lanmelor;

import android.text.TextUtils;

import com.bytedance.applog.encryptor.IEncryptorType;

/**
 * Adapts an Encryptor to IEncryptorType: encrypt delegates to the wrapped encryptor, or returns
 * the content unchanged when there is none, and encryptorType falls back to "a" when type is null
 * or empty.
 */
public class ChainedEncryptor implements IEncryptorType, Encryptor {

    public final String type;
    public final Encryptor encryptor;

    public ChainedEncryptor(Encryptor encryptor, String type) {
        this.encryptor = encryptor;
        this.type = type;
    }

    @Override
    public byte[] encrypt(byte[] content, int length) {
        return encryptor != null ? encryptor.encrypt(content, length) : content;
    }

    @Override
    public String encryptorType() {
        return TextUtils.isEmpty(type) ? "a" : type;
    }
}
