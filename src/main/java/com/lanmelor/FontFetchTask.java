package com.lanmelor;

public class FontFetchTask {
}
