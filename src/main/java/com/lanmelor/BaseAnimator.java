package com.lanmelor;

public class BaseAnimator {
}
