package com.lanmelor;

public class SplashAd {
}
