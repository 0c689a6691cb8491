package com.lanmelor;

public class DataHolder {
}
