package com.lanmelor;

public class OkHttpRequest {
}
