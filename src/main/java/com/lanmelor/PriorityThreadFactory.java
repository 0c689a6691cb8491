package com.lanmelor;

public class PriorityThreadFactory {
}
