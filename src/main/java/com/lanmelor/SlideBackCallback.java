package com.lanmelor;

public class SlideBackCallback {
}
