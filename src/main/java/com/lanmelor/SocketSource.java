package com.lanmelor;

public interface SocketSource {
}
