package com.lanmelor;

public class ImagePicker {
}
