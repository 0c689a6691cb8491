package com.lanmelor;

public interface FitSystemWindowsListener {
}
