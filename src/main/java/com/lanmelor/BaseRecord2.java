package com.lanmelor;

public class BaseRecord2 {
}
