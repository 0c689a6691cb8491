package com.lanmelor;

public class VideoMedia {
}
