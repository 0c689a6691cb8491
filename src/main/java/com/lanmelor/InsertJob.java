package com.lanmelor;

public class InsertJob {
}
