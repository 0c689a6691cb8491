package com.hz.wzsdk.core.entity.login;

public class UserInfo {
}
