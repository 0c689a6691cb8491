package com.lanmelor;

public class ServerSocketSource {
}
