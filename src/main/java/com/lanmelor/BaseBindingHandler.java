package com.lanmelor;

public class BaseBindingHandler {
}
