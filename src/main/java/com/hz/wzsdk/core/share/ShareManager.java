package com.hz.wzsdk.core.share;

public class ShareManager {
}
