package com.lanmelor;

public interface AnimationConfig {
}
