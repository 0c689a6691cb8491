package com.lanmelor;

public class Picker {
}
