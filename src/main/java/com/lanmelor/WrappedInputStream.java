package com.lanmelor;

public class WrappedInputStream {
}
