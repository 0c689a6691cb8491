package com.lanmelor;

public class PageLoader {
}
