package com.lanmelor;

public class BaseNode {
}
