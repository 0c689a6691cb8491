package com.lanmelor;

public class WriteCallback {
}
