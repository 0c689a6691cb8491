package com.lanmelor;

public class SelectionCallback {
}
