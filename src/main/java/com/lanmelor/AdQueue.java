package com.lanmelor;

public class AdQueue {
}
