package com.lanmelor;

public interface Mask2 {
}
