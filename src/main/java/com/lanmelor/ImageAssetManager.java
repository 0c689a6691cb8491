package com.lanmelor;

public class ImageAssetManager {
}
