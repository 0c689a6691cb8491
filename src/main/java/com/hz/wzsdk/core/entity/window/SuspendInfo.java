package com.hz.wzsdk.core.entity.window;

public class SuspendInfo {
}
