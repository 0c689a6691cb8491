package com.lanmelor;

public class BlurResultTask {
}
