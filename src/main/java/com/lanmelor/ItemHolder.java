package com.lanmelor;

public class ItemHolder {
}
