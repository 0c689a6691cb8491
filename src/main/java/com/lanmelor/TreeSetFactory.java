package com.lanmelor;

public class TreeSetFactory {
}
