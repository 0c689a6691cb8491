package com.lanmelor;

public interface AnimatedDrawable {
}
