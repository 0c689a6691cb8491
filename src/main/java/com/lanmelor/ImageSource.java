package com.lanmelor;

public class ImageSource {
}
