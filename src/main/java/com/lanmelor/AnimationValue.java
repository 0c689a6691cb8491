package com.lanmelor;

public class AnimationValue {
}
