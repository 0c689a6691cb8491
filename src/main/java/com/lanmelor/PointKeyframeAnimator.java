package com.lanmelor;

public class PointKeyframeAnimator {
}
