package com.lanmelor;

public class EasingInterpolator {
}
