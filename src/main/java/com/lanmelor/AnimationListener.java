package com.lanmelor;

public interface AnimationListener {
}
