package com.lanmelor;

public class BaseAnimation {
}
