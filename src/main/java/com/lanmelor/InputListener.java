package com.lanmelor;

public class InputListener {
}
