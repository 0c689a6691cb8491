package com.lanmelor;

public class DbListener {
}
