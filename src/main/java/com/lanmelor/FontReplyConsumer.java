package com.lanmelor;

public class FontReplyConsumer {
}
