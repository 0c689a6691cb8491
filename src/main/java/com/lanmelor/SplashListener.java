package com.lanmelor;

public class SplashListener {
}
