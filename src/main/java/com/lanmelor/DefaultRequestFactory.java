package com.lanmelor;

public class DefaultRequestFactory {
}
