package com.lanmelor;

public class AnimationBase {
}
