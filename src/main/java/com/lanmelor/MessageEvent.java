package com.lanmelor;

public class MessageEvent {
}
