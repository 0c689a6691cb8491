package com.lanmelor;

public class ValueAdapter {
}
