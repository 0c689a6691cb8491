package com.lanmelor;

public class CallbackConsumer {
}
