package com.lanmelor;

public class SocketItemQueue {
}
