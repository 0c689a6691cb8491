package com.lanmelor;

public interface CurveData {
}
