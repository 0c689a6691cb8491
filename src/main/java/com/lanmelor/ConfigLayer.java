package com.lanmelor;

public interface ConfigLayer {
}
