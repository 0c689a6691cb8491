package com.lanmelor;

public interface LottieDrawable {
}
