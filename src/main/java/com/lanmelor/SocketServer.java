package com.lanmelor;

public class SocketServer<T> {
}
