package com.lanmelor;

public interface KeyElement {
}
