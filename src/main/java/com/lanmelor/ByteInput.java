package com.lanmelor;

public interface ByteInput {
}
