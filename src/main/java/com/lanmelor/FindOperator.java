package com.lanmelor;

public class FindOperator {
}
