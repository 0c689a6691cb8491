package com.lanmelor;

public class DefaultTask {
}
