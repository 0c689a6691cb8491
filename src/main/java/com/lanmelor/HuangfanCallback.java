package com.lanmelor;

public class HuangfanCallback {
}
