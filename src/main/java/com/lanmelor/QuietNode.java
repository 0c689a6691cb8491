package com.lanmelor;

public class QuietNode {
}
