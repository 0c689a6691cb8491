package com.lanmelor;

public interface ToolbarDelegate {
}
