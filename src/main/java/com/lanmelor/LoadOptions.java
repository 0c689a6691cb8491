package com.lanmelor;

public class LoadOptions {
}
