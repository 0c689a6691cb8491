package com.lanmelor;

public class MethodResult {
}
