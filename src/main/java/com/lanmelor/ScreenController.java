package com.lanmelor;

public class ScreenController {
}
