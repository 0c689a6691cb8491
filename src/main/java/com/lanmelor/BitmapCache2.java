package com.lanmelor;

public interface BitmapCache2 {
}
