package com.lanmelor;

public class ExecutorProvider {
}
