package com.lanmelor;

public class HttpLoader {
}
