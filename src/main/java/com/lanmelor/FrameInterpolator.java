package com.lanmelor;

public class FrameInterpolator {
}
