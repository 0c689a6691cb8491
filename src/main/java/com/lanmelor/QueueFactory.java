package com.lanmelor;

public class QueueFactory {
}
