package com.lanmelor;

public class CipherMode {
}
