package com.hz.wzsdk.core.entity.blackuser;

public class WhiteInfo {
}
