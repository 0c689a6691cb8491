package com.lanmelor;

public class AnimationEndTask {
}
