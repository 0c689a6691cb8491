package com.lanmelor;

public class ServiceBinder {
}
