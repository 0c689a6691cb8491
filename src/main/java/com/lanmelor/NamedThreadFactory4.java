package com.lanmelor;

public class NamedThreadFactory4 {
}
