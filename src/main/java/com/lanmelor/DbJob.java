package com.lanmelor;

public class DbJob {
}
