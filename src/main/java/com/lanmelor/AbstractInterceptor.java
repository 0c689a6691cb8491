package com.lanmelor;

public class AbstractInterceptor {
}
