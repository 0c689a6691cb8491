package com.lanmelor;

public class ConnectionConfig {
}
