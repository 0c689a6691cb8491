package com.lanmelor;

public class BaseArcDrawable {
}
