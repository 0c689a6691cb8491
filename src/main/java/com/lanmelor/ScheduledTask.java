package com.lanmelor;

public class ScheduledTask {
}
