package com.lanmelor;

public class ReplyRunnable {
}
