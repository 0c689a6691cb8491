package com.lanmelor;

public class BaseDrawable2 {
}
