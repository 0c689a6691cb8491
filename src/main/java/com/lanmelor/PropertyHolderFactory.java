package com.lanmelor;

public class PropertyHolderFactory {
}
