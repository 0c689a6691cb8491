package com.lanmelor;

public class ExecutorBase {
}
