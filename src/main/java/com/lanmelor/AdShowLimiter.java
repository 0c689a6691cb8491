package com.lanmelor;

public class AdShowLimiter {
}
