package com.lanmelor;

public class BaseOutputStream {
}
