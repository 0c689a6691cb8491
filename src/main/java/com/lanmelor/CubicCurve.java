package com.lanmelor;

public class CubicCurve {
}
