package com.lanmelor;

public interface ViewRenderer {
}
