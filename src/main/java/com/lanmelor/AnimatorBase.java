package com.lanmelor;

public class AnimatorBase {
}
