package com.lanmelor;

public interface Encryptor {
}
