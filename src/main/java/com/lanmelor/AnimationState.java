package com.lanmelor;

public class AnimationState {
}
