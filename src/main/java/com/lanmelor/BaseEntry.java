package com.lanmelor;

public class BaseEntry {
}
