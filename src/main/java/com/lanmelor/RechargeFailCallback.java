package com.lanmelor;

public class RechargeFailCallback {
}
