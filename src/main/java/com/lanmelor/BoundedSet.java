package com.lanmelor;

public class BoundedSet {
}
