package com.lanmelor;

public class ExistOperator {
}
