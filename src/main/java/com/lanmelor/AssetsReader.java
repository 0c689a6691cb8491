package com.lanmelor;

public class AssetsReader {
}
