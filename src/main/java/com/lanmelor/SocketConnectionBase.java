package com.lanmelor;

public class SocketConnectionBase {
}
