package com.lanmelor;

public class UiTaskRunnable {
}
