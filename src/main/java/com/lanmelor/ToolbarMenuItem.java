package com.lanmelor;

public class ToolbarMenuItem {
}
