package com.lanmelor;

public class SocketServerImpl {
}
