package com.lanmelor;

public class EventRecord {
}
