package com.lanmelor;

public class RenderedVectorDrawable {
}
