package com.lanmelor;

public class ControlPanel {
}
