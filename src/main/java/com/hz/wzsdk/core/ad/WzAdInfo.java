package com.hz.wzsdk.core.ad;

public class WzAdInfo {
}
