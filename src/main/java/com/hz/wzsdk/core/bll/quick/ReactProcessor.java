package com.hz.wzsdk.core.bll.quick;

public class ReactProcessor {
}
