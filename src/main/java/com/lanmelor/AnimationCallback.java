package com.lanmelor;

public class AnimationCallback {
}
