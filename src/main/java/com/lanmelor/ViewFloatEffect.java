package com.lanmelor;

public class ViewFloatEffect {
}
