package com.lanmelor;

public class RechargeSuccessCallback {
}
