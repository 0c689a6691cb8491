package com.lanmelor;

public class BaseJsBridge {
}
