package com.lanmelor;

public class FloatProperty {
}
