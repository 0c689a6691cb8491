package com.lanmelor;

public class BaseLazyProvider {
}
