package com.lanmelor;

public class NextTaskRunnable {
}
