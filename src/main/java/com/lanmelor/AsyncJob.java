package com.lanmelor;

public class AsyncJob {
}
