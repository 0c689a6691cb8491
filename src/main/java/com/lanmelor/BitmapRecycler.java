package com.lanmelor;

public class BitmapRecycler {
}
