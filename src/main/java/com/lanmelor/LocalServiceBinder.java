package com.lanmelor;

public class LocalServiceBinder {
}
