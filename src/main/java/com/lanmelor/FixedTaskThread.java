package com.lanmelor;

public class FixedTaskThread {
}
