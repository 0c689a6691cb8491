package com.lanmelor;

public interface LookAroundView {
}
