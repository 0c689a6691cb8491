package com.lanmelor;

public class ValueNode {
}
