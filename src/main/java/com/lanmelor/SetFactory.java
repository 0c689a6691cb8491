package com.lanmelor;

public class SetFactory {
}
