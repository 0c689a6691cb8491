package com.lanmelor;

public class ValueCallbackKeyframeAnimation {
}
