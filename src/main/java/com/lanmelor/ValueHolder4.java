package com.lanmelor;

public class ValueHolder4 {
}
