package com.hz.wzsdk.ui.ui.adapter.withdrawal;

public class WithdrawalModeGradAdapter {
}
