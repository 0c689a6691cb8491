package com.lanmelor;

public class ImageLoadListener {
}
