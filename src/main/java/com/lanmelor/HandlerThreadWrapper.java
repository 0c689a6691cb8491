package com.lanmelor;

public class HandlerThreadWrapper {
}
