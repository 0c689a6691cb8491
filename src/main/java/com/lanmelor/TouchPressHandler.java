package com.lanmelor;

public class TouchPressHandler {
}
