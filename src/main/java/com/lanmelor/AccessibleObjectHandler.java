package com.lanmelor;

public class AccessibleObjectHandler {
}
