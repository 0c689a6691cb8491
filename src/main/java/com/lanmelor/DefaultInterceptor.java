package com.lanmelor;

public class DefaultInterceptor {
}
