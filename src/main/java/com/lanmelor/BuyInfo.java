package com.lanmelor;

public class BuyInfo {
}
