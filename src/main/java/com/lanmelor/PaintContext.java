package com.lanmelor;

public interface PaintContext {
}
