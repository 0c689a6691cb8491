package com.lanmelor;

public class WrapperDrawable {
}
