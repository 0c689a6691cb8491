package com.lanmelor;

public interface RealNameView {
}
