package com.hz.wzsdk.common.umeng;

public class UmengConfig {
}
