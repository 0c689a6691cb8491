package com.hz.wzsdk.core.utils.hook;

public class HookContentIntent {
}
