package com.lanmelor;

public class RuntimeContext {
}
