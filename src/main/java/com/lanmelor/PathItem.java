package com.lanmelor;

public interface PathItem {
}
