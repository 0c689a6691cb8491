package com.lanmelor;

public class RichTextUtils {
}
