package com.lanmelor;

public class CharBuffer2 {
}
