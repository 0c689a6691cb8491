package com.lanmelor;

public class PayDataHolder {
}
