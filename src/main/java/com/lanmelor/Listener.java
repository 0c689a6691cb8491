package com.lanmelor;

public class Listener {
}
