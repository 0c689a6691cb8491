package com.lanmelor;

public class ArcDrawable {
}
