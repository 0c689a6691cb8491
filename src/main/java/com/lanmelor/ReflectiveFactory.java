package com.lanmelor;

public class ReflectiveFactory {
}
