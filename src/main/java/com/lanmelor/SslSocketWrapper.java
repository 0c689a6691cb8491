package com.lanmelor;

public class SslSocketWrapper {
}
