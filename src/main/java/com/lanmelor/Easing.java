package com.lanmelor;

public class Easing {
}
