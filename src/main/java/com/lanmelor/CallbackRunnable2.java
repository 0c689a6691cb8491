package com.lanmelor;

public class CallbackRunnable2 {
}
