package com.lanmelor;

public class ToastTracker {
}
