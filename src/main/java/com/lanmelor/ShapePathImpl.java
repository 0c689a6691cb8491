package com.lanmelor;

public class ShapePathImpl {
}
