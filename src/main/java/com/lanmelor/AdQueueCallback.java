package com.lanmelor;

public class AdQueueCallback {
}
