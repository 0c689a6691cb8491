package com.lanmelor;

public class ReaderActivity {
}
