package com.lanmelor;

public class CopyCallback {
}
