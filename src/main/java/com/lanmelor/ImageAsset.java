package com.lanmelor;

public interface ImageAsset {
}
