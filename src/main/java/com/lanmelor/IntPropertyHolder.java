package com.lanmelor;

public class IntPropertyHolder {
}
