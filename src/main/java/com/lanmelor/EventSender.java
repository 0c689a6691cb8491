package com.lanmelor;

public class EventSender {
}
