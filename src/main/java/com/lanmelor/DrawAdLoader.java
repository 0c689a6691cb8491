package com.lanmelor;

public class DrawAdLoader {
}
