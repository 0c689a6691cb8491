package com.lanmelor;

public class ContentView {
}
