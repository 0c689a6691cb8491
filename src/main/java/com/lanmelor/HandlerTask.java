package com.lanmelor;

public class HandlerTask {
}
