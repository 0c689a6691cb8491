package com.lanmelor;

public class FloatValueAnimation {
}
