package com.lanmelor;

public class PostResultRunnable {
}
