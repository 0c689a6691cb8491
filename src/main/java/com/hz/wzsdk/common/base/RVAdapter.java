package com.hz.wzsdk.common.base;

public class RVAdapter {
}
