package com.lanmelor;

public class DefaultAuthPage {
}
