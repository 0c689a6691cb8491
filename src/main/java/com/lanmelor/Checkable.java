package com.lanmelor;

public interface Checkable {
}
