package com.lanmelor;

public class DrawAdView {
}
