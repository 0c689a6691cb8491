package com.lanmelor;

public class TextMedia {
}
