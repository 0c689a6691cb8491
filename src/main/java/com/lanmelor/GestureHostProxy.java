package com.lanmelor;

public class GestureHostProxy {
}
