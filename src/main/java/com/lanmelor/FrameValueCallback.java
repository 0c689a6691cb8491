package com.lanmelor;

public class FrameValueCallback<T> {
}
