package com.lanmelor;

public interface NativeAdApi {
}
