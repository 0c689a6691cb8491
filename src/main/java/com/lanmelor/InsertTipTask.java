package com.lanmelor;

public class InsertTipTask {
}
