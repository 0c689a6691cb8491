package com.bytedance.applog.encryptor;

/** Stand-in for the AppLog SDK's encryptor type (outside code, not served): the member its implementers override. */
public interface IEncryptorType {
    String encryptorType();
}
