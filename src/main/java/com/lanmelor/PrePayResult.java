package com.lanmelor;

/** Written from its caller (NetworkStatus.prePay): the cashier's pre-pay answer, a pay result. */

public class PrePayResult extends PayResult {
}
