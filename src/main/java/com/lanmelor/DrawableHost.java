package com.lanmelor;

public class DrawableHost {
}
