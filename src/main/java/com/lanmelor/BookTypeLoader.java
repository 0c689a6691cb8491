package com.lanmelor;

public class BookTypeLoader {
}
