package com.lanmelor;

public class ThrowableRenderer {
}
