package com.lanmelor;

public class SpinningTaskThread {
}
