package com.lanmelor;

public interface ChildNode {
}
