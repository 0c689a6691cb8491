package com.hz.wzsdk.core.api;

public class LoginApi {
}
