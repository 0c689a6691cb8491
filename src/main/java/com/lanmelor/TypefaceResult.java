package com.lanmelor;

public class TypefaceResult {
}
