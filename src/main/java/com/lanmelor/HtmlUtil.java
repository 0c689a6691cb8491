package com.lanmelor;

public class HtmlUtil {
}
