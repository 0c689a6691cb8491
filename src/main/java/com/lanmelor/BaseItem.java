package com.lanmelor;

public class BaseItem {
}
