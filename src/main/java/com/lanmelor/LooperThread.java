package com.lanmelor;

public class LooperThread {
}
