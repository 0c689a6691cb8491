package com.hz.wzsdk.core.entity.stat;

public class GsonStatsBean {
}
