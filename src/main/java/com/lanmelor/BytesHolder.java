package com.lanmelor;

public interface BytesHolder {
}
