package com.lanmelor;

public interface MotionScene {
}
