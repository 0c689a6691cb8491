package com.lanmelor;

public class LayoutDirectionBase {
}
