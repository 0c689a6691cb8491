package com.lanmelor;

public interface ColorSource {
}
